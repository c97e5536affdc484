/*
 * Parameterless callback fired when the translation factor changes.
 */
package com.sytenix.internal.jni;

public interface CoreTranslationFactorChangedCallbackListener {
  void translationFactorChanged();
}

/*
 * Parameterless callback fired when a time extent changes.
 */
package com.sytenix.internal.jni;

public interface CoreTimeExtentChangedCallbackListener {
  void timeExtentChanged();
}

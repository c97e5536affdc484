/*
 * Single-method callback interface whose method receives one String value.
 */
package com.sytenix.internal.jni;

public interface CoreTextChangedCallbackListener {
  void textChanged(String arg0);
}

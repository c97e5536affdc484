/*
 * Callback that receives a new title string from native code.
 */
package com.sytenix.internal.jni;

public interface CoreTitleChangedCallbackListener {
  void titleChanged(String arg0);
}

/*
 * Callback interface with a single no-argument method, onStart.
 */
package com.sytenix.internal.jni;

public interface CoreStartCallbackCallbackListener {
  void onStart();
}

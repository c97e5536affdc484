/*
 * Callback interface with a single no-argument method, onStop.
 */
package com.sytenix.internal.jni;

public interface CoreStopCallbackCallbackListener {
  void onStop();
}

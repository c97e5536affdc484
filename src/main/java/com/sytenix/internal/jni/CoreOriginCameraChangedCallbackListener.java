/*
 * Declares a single no-argument callback method, originCameraChanged, for listeners to implement.
 */
package com.sytenix.internal.jni;

public interface CoreOriginCameraChangedCallbackListener {
  void originCameraChanged();
}

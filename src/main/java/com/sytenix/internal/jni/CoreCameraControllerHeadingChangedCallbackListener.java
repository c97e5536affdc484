/*
 * Declares one no-argument void callback method for implementers to supply.
 */
package com.sytenix.internal.jni;

public interface CoreCameraControllerHeadingChangedCallbackListener {
  void cameraControllerHeadingChanged();
}

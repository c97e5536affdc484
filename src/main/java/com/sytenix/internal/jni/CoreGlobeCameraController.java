/*
 * Globe camera controller wrapper whose public constructor creates a native controller.
 */
package com.sytenix.internal.jni;

public class CoreGlobeCameraController extends CoreCameraController {
  public CoreGlobeCameraController() {
    mHandle = nativeCreate();
  }
  private static native long nativeCreate();

  public static CoreGlobeCameraController createCoreGlobeCameraControllerFromHandle(long handle) {
    if (handle == 0) return null;
    CoreGlobeCameraController ret = new CoreGlobeCameraController();
    // The public constructor has already allocated a native controller, so that one is destroyed
    // before the supplied handle replaces it.
    if (ret.mHandle != 0) CoreCameraController.nativeDestroy(ret.mHandle);
    ret.mHandle = handle;
    return ret;
  }

}

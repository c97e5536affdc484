package com.sytenix.internal.jni;

public class CoreGlobeCameraController {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreGlobeCameraController() {
  }

  public static CoreGlobeCameraController createCoreGlobeCameraControllerFromHandle(long handle) {
    if (handle == 0) return null;
    CoreGlobeCameraController ret = new CoreGlobeCameraController();
    ret.mHandle = handle;
    return ret;
  }

}

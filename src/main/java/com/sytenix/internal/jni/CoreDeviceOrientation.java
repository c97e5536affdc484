package com.sytenix.internal.jni;

public class CoreDeviceOrientation {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreDeviceOrientation() {
  }

  public static CoreDeviceOrientation createCoreDeviceOrientationFromHandle(long handle) {
    if (handle == 0) return null;
    CoreDeviceOrientation ret = new CoreDeviceOrientation();
    ret.mHandle = handle;
    return ret;
  }

}

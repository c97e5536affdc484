package com.sytenix.internal.jni;

public class CoreCamera {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreCamera() {
  }

  public static CoreCamera createCoreCameraFromHandle(long handle) {
    if (handle == 0) return null;
    CoreCamera ret = new CoreCamera();
    ret.mHandle = handle;
    return ret;
  }

}

package com.sytenix.internal.jni;

public class CoreLocation {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreLocation() {
  }

  public static CoreLocation createCoreLocationFromHandle(long handle) {
    if (handle == 0) return null;
    CoreLocation ret = new CoreLocation();
    ret.mHandle = handle;
    return ret;
  }

}

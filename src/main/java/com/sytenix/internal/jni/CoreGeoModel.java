package com.sytenix.internal.jni;

public class CoreGeoModel {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreGeoModel() {
  }

  public static CoreGeoModel createCoreGeoModelFromHandle(long handle) {
    if (handle == 0) return null;
    CoreGeoModel ret = new CoreGeoModel();
    ret.mHandle = handle;
    return ret;
  }

}

package com.sytenix.internal.jni;

public class CoreGeoElementLineOfSight {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreGeoElementLineOfSight() {
  }

  public static CoreGeoElementLineOfSight createCoreGeoElementLineOfSightFromHandle(long handle) {
    if (handle == 0) return null;
    CoreGeoElementLineOfSight ret = new CoreGeoElementLineOfSight();
    ret.mHandle = handle;
    return ret;
  }

}

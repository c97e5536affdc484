package com.sytenix.internal.jni;

public class CoreLocationLineOfSight {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreLocationLineOfSight() {
  }

  public static CoreLocationLineOfSight createCoreLocationLineOfSightFromHandle(long handle) {
    if (handle == 0) return null;
    CoreLocationLineOfSight ret = new CoreLocationLineOfSight();
    ret.mHandle = handle;
    return ret;
  }

}

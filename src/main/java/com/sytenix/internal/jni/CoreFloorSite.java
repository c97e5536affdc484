package com.sytenix.internal.jni;

public class CoreFloorSite {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreFloorSite() {
  }

  public static CoreFloorSite createCoreFloorSiteFromHandle(long handle) {
    if (handle == 0) return null;
    CoreFloorSite ret = new CoreFloorSite();
    ret.mHandle = handle;
    return ret;
  }

}

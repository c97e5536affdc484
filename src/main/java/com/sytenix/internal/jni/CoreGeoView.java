package com.sytenix.internal.jni;

public class CoreGeoView {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreGeoView() {
  }

  public static CoreGeoView createCoreGeoViewFromHandle(long handle) {
    if (handle == 0) return null;
    CoreGeoView ret = new CoreGeoView();
    ret.mHandle = handle;
    return ret;
  }

}

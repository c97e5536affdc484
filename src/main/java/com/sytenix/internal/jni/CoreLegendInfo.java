package com.sytenix.internal.jni;

public class CoreLegendInfo {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreLegendInfo() {
  }

  public static CoreLegendInfo createCoreLegendInfoFromHandle(long handle) {
    if (handle == 0) return null;
    CoreLegendInfo ret = new CoreLegendInfo();
    ret.mHandle = handle;
    return ret;
  }

}

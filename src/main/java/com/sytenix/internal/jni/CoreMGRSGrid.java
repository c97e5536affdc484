package com.sytenix.internal.jni;

public class CoreMGRSGrid {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreMGRSGrid() {
  }

  public static CoreMGRSGrid createCoreMGRSGridFromHandle(long handle) {
    if (handle == 0) return null;
    CoreMGRSGrid ret = new CoreMGRSGrid();
    ret.mHandle = handle;
    return ret;
  }

}

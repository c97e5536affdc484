package com.sytenix.internal.jni;

public class CoreUTMGrid {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreUTMGrid() {
  }

  public static CoreUTMGrid createCoreUTMGridFromHandle(long handle) {
    if (handle == 0) return null;
    CoreUTMGrid ret = new CoreUTMGrid();
    ret.mHandle = handle;
    return ret;
  }

}

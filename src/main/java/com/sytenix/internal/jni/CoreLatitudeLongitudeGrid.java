package com.sytenix.internal.jni;

public class CoreLatitudeLongitudeGrid {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreLatitudeLongitudeGrid() {
  }

  public static CoreLatitudeLongitudeGrid createCoreLatitudeLongitudeGridFromHandle(long handle) {
    if (handle == 0) return null;
    CoreLatitudeLongitudeGrid ret = new CoreLatitudeLongitudeGrid();
    ret.mHandle = handle;
    return ret;
  }

}

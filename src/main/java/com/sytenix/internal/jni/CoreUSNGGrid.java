package com.sytenix.internal.jni;

public class CoreUSNGGrid {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreUSNGGrid() {
  }

  public static CoreUSNGGrid createCoreUSNGGridFromHandle(long handle) {
    if (handle == 0) return null;
    CoreUSNGGrid ret = new CoreUSNGGrid();
    ret.mHandle = handle;
    return ret;
  }

}

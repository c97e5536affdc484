package com.sytenix.internal.jni;

public class CoreGeodatabaseFeatureTable {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreGeodatabaseFeatureTable() {
  }

  public static CoreGeodatabaseFeatureTable createCoreGeodatabaseFeatureTableFromHandle(long handle) {
    if (handle == 0) return null;
    CoreGeodatabaseFeatureTable ret = new CoreGeodatabaseFeatureTable();
    ret.mHandle = handle;
    return ret;
  }

}

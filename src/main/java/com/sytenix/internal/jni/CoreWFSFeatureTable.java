package com.sytenix.internal.jni;

public class CoreWFSFeatureTable {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreWFSFeatureTable() {
  }

  public static CoreWFSFeatureTable createCoreWFSFeatureTableFromHandle(long handle) {
    if (handle == 0) return null;
    CoreWFSFeatureTable ret = new CoreWFSFeatureTable();
    ret.mHandle = handle;
    return ret;
  }

}

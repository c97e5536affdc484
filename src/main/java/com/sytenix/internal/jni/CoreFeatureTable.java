package com.sytenix.internal.jni;

public class CoreFeatureTable {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreFeatureTable() {
  }

  public static CoreFeatureTable createCoreFeatureTableFromHandle(long handle) {
    if (handle == 0) return null;
    CoreFeatureTable ret = new CoreFeatureTable();
    ret.mHandle = handle;
    return ret;
  }

  public static CoreFeatureTable createFromHandle(long handle) {
    return createCoreFeatureTableFromHandle(handle);
  }

}

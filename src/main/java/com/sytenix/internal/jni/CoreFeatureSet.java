package com.sytenix.internal.jni;

public class CoreFeatureSet {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreFeatureSet() {
  }

  public static CoreFeatureSet createCoreFeatureSetFromHandle(long handle) {
    if (handle == 0) return null;
    CoreFeatureSet ret = new CoreFeatureSet();
    ret.mHandle = handle;
    return ret;
  }

}

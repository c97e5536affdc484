package com.sytenix.internal.jni;

public class CoreFeature {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreFeature() {
  }

  public static CoreFeature createCoreFeatureFromHandle(long handle) {
    if (handle == 0) return null;
    CoreFeature ret = new CoreFeature();
    ret.mHandle = handle;
    return ret;
  }

}

package com.sytenix.internal.jni;

public class CoreFeatureServiceLayerIdInfo {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreFeatureServiceLayerIdInfo() {
  }

  public static CoreFeatureServiceLayerIdInfo createCoreFeatureServiceLayerIdInfoFromHandle(long handle) {
    if (handle == 0) return null;
    CoreFeatureServiceLayerIdInfo ret = new CoreFeatureServiceLayerIdInfo();
    ret.mHandle = handle;
    return ret;
  }

}

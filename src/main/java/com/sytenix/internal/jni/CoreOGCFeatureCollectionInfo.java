package com.sytenix.internal.jni;

public class CoreOGCFeatureCollectionInfo {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreOGCFeatureCollectionInfo() {
  }

  public static CoreOGCFeatureCollectionInfo createCoreOGCFeatureCollectionInfoFromHandle(long handle) {
    if (handle == 0) return null;
    CoreOGCFeatureCollectionInfo ret = new CoreOGCFeatureCollectionInfo();
    ret.mHandle = handle;
    return ret;
  }

}

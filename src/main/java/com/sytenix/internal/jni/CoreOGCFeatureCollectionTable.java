package com.sytenix.internal.jni;

public class CoreOGCFeatureCollectionTable {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreOGCFeatureCollectionTable() {
  }

  public static CoreOGCFeatureCollectionTable createCoreOGCFeatureCollectionTableFromHandle(long handle) {
    if (handle == 0) return null;
    CoreOGCFeatureCollectionTable ret = new CoreOGCFeatureCollectionTable();
    ret.mHandle = handle;
    return ret;
  }

}

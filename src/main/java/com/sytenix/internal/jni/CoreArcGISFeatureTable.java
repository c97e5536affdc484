package com.sytenix.internal.jni;

public class CoreArcGISFeatureTable implements CoreFeatureFormSource {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreArcGISFeatureTable() {
  }

  public static CoreArcGISFeatureTable createCoreArcGISFeatureTableFromHandle(long handle) {
    if (handle == 0) return null;
    CoreArcGISFeatureTable ret = new CoreArcGISFeatureTable();
    ret.mHandle = handle;
    return ret;
  }

}

package com.sytenix.internal.jni;

public class CoreArcGISFeature {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreArcGISFeature() {
  }

  public static CoreArcGISFeature createCoreArcGISFeatureFromHandle(long handle) {
    if (handle == 0) return null;
    CoreArcGISFeature ret = new CoreArcGISFeature();
    ret.mHandle = handle;
    return ret;
  }

}

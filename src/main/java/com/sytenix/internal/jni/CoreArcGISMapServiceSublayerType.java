package com.sytenix.internal.jni;

public class CoreArcGISMapServiceSublayerType {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreArcGISMapServiceSublayerType() {
  }

  public static CoreArcGISMapServiceSublayerType createCoreArcGISMapServiceSublayerTypeFromHandle(long handle) {
    if (handle == 0) return null;
    CoreArcGISMapServiceSublayerType ret = new CoreArcGISMapServiceSublayerType();
    ret.mHandle = handle;
    return ret;
  }

}

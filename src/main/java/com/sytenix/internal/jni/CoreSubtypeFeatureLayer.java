package com.sytenix.internal.jni;

public class CoreSubtypeFeatureLayer {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreSubtypeFeatureLayer() {
  }

  public static CoreSubtypeFeatureLayer createCoreSubtypeFeatureLayerFromHandle(long handle) {
    if (handle == 0) return null;
    CoreSubtypeFeatureLayer ret = new CoreSubtypeFeatureLayer();
    ret.mHandle = handle;
    return ret;
  }

}

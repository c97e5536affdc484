package com.sytenix.internal.jni;

public class CoreImageAdjustmentLayer {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreImageAdjustmentLayer() {
  }

  public static CoreImageAdjustmentLayer createCoreImageAdjustmentLayerFromHandle(long handle) {
    if (handle == 0) return null;
    CoreImageAdjustmentLayer ret = new CoreImageAdjustmentLayer();
    ret.mHandle = handle;
    return ret;
  }

}

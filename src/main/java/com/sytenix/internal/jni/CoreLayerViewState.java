package com.sytenix.internal.jni;

public class CoreLayerViewState {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreLayerViewState() {
  }

  public static CoreLayerViewState createCoreLayerViewStateFromHandle(long handle) {
    if (handle == 0) return null;
    CoreLayerViewState ret = new CoreLayerViewState();
    ret.mHandle = handle;
    return ret;
  }

}

package com.sytenix.internal.jni;

public class CoreStrokeSymbolLayer {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreStrokeSymbolLayer() {
  }

  public static CoreStrokeSymbolLayer createCoreStrokeSymbolLayerFromHandle(long handle) {
    if (handle == 0) return null;
    CoreStrokeSymbolLayer ret = new CoreStrokeSymbolLayer();
    ret.mHandle = handle;
    return ret;
  }

}

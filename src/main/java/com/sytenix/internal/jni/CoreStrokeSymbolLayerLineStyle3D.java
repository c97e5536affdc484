package com.sytenix.internal.jni;

public class CoreStrokeSymbolLayerLineStyle3D {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreStrokeSymbolLayerLineStyle3D() {
  }

  public static CoreStrokeSymbolLayerLineStyle3D createCoreStrokeSymbolLayerLineStyle3DFromHandle(long handle) {
    if (handle == 0) return null;
    CoreStrokeSymbolLayerLineStyle3D ret = new CoreStrokeSymbolLayerLineStyle3D();
    ret.mHandle = handle;
    return ret;
  }

}

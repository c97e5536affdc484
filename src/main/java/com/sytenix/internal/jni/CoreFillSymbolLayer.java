package com.sytenix.internal.jni;

public class CoreFillSymbolLayer {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreFillSymbolLayer() {
  }

  public static CoreFillSymbolLayer createCoreFillSymbolLayerFromHandle(long handle) {
    if (handle == 0) return null;
    CoreFillSymbolLayer ret = new CoreFillSymbolLayer();
    ret.mHandle = handle;
    return ret;
  }

  public CoreSymbolLayer clone() {
    return CoreSymbolLayer.createCoreSymbolLayerFromHandle(nativeClone(getHandle()));
  }
  private static native long nativeClone(long handle);

  public CoreSymbolLayerType getObjectType() {
    return CoreSymbolLayerType.fromValue(nativeGetObjectType(getHandle()));
  }
  private static native int nativeGetObjectType(long handle);
}

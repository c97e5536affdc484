/*
 * Wraps a native stroke symbol layer by handle, adopted through the factory. clone copies the
 * layer natively and returns the copy as the base CoreSymbolLayer type, or null for 0.
 */
package com.sytenix.internal.jni;

public class CoreStrokeSymbolLayer extends CoreSymbolLayer {
  protected CoreStrokeSymbolLayer() {
  }

  public static CoreStrokeSymbolLayer createCoreStrokeSymbolLayerFromHandle(long handle) {
    if (handle == 0) return null;
    CoreStrokeSymbolLayer ret = new CoreStrokeSymbolLayer();
    ret.mHandle = handle;
    return ret;
  }

  public CoreSymbolLayer clone() {
    return CoreSymbolLayer.createCoreSymbolLayerFromHandle(nativeClone(getHandle()));
  }
  private static native long nativeClone(long handle);
}

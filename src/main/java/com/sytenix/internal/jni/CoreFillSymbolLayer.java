/*
 * Wraps a native fill symbol layer; clone and getObjectType forward the handle to native code and
 * wrap the result as a CoreSymbolLayer or a CoreSymbolLayerType.
 */
package com.sytenix.internal.jni;

public class CoreFillSymbolLayer extends CoreSymbolLayer {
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

  /**
   * The native int code is mapped through CoreSymbolLayerType.fromValue.
   */
  public CoreSymbolLayerType getObjectType() {
    return CoreSymbolLayerType.fromValue(nativeGetObjectType(getHandle()));
  }
  private static native int nativeGetObjectType(long handle);
}

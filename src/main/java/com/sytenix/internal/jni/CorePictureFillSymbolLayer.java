/*
 * Wraps a native fill symbol layer handle; the factory adopts a given handle without allocating,
 * and returns null for zero.
 */
package com.sytenix.internal.jni;

public class CorePictureFillSymbolLayer extends CoreFillSymbolLayer {
  protected CorePictureFillSymbolLayer() {
  }

  public static CorePictureFillSymbolLayer createCorePictureFillSymbolLayerFromHandle(long handle) {
    if (handle == 0) return null;
    CorePictureFillSymbolLayer ret = new CorePictureFillSymbolLayer();
    ret.mHandle = handle;
    return ret;
  }

}

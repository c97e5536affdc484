/*
 * Java side of a native solid fill symbol layer whose only property is its color; mHandle and
 * getHandle come from the CoreFillSymbolLayer superclass chain.
 */
package com.sytenix.internal.jni;

public class CoreSolidFillSymbolLayer extends CoreFillSymbolLayer {
  public CoreSolidFillSymbolLayer() {
    this.mHandle = nativeCreate();
  }

  public static CoreSolidFillSymbolLayer createCoreSolidFillSymbolLayerFromHandle(long handle) {
    if (handle != 0L) {
      // The no-arg constructor has just created a native layer. It is destroyed via
      // CoreSymbolLayer.nativeDestroy before the given handle is adopted, so no layer leaks on
      // each call.
      CoreSolidFillSymbolLayer layer = new CoreSolidFillSymbolLayer();
      if (layer.mHandle != 0L) {
        CoreSymbolLayer.nativeDestroy(layer.mHandle);
      }

      layer.mHandle = handle;
      return layer;
    } else {
      return null;
    }
  }

  private static native long nativeCreate();

  private static native long nativeCreateWithColor(long colorHandle);

  private static native long nativeGetColor(long handle);

  private static native void nativeSetColor(long handle, long colorHandle);

  public CoreColor getColor() {
    return CoreColor.createFromHandle(nativeGetColor(this.getHandle()));
  }

  public void setColor(CoreColor color) {
    nativeSetColor(this.getHandle(), color != null ? color.getHandle() : 0L);
  }

  public CoreSolidFillSymbolLayer(CoreColor color) {
    this.mHandle = nativeCreateWithColor(color != null ? color.getHandle() : 0L);
  }
}

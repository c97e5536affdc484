/*
 * Java side of a native solid stroke symbol layer whose color and vector of geometric effects can
 * be read and replaced after creation. The four constructors pick a native create function by how
 * many of width, color, effects and 3D line style are supplied. The handle field is inherited from
 * the CoreStrokeSymbolLayer superclass chain.
 */
package com.sytenix.internal.jni;

public class CoreSolidStrokeSymbolLayer extends CoreStrokeSymbolLayer {
  public CoreSolidStrokeSymbolLayer() {
    this.mHandle = nativeCreate();
  }

  public static CoreSolidStrokeSymbolLayer createCoreSolidStrokeSymbolLayerFromHandle(long handle) {
    if (handle != 0L) {
      // The no-arg constructor allocates a native layer, which is destroyed before the supplied
      // handle replaces it so that it does not leak.
      CoreSolidStrokeSymbolLayer layer = new CoreSolidStrokeSymbolLayer();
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

  private static native long nativeCreateWithWidthColor(double width, long colorHandle);

  private static native long nativeCreateWithWidthColorGeometricEffects(double width, long colorHandle, long effectsHandle);

  private static native long nativeCreateWithWidthColorGeometricEffectsLineStyle3D(double width, long colorHandle, long effectsHandle,
      int lineStyle3D);

  private static native long nativeGetColor(long handle);

  private static native long nativeGetGeometricEffects(long handle);

  private static native void nativeSetColor(long handle, long colorHandle);

  private static native void nativeSetGeometricEffects(long handle, long effectsHandle);

  public CoreColor getColor() {
    return CoreColor.createFromHandle(nativeGetColor(this.getHandle()));
  }

  public CoreVector getGeometricEffects() {
    // The effects are returned wrapped by CoreVector.createCoreVectorFromHandle.
    return CoreVector.createCoreVectorFromHandle(nativeGetGeometricEffects(this.getHandle()));
  }

  public void setColor(CoreColor color) {
    nativeSetColor(this.getHandle(), color != null ? color.getHandle() : 0L);
  }

  /**
   * A null vector is sent to native code as handle 0.
   */
  public void setGeometricEffects(CoreVector geometricEffects) {
    nativeSetGeometricEffects(this.getHandle(), geometricEffects != null ? geometricEffects.getHandle() : 0L);
  }

  /**
   * The width is passed to native code without any check.
   */
  public CoreSolidStrokeSymbolLayer(double width, CoreColor color) {
    this.mHandle = nativeCreateWithWidthColor(width, color != null ? color.getHandle() : 0L);
  }

  public CoreSolidStrokeSymbolLayer(double width, CoreColor color, CoreVector geometricEffects) {
    this.mHandle = nativeCreateWithWidthColorGeometricEffects(width, color != null ? color.getHandle() : 0L, geometricEffects != null ? geometricEffects.getHandle() : 0L);
  }

  /**
   * color and geometricEffects may be null and then become handle 0, but lineStyle3D must be
   * non-null because getValue is called on it.
   */
  public CoreSolidStrokeSymbolLayer(double width, CoreColor color, CoreVector geometricEffects,
      CoreStrokeSymbolLayerLineStyle3D lineStyle3D) {
    this.mHandle = nativeCreateWithWidthColorGeometricEffectsLineStyle3D(width, color != null ? color.getHandle() : 0L, geometricEffects != null ? geometricEffects.getHandle() : 0L, lineStyle3D.getValue());
  }
}

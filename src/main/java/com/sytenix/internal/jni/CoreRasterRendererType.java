/*
 * Maps the six raster renderer kinds to native integers 0 through 5 in declaration order;
 * fromValue turns the integer back, e.g. 3 into COLORMAPRENDERER, and throws
 * UnsupportedOperationException outside that range.
 */
package com.sytenix.internal.jni;

public enum CoreRasterRendererType {
  RGBRENDERER(0), STRETCHRENDERER(1), BLENDRENDERER(2), COLORMAPRENDERER(3), HILLSHADERENDERER(4), RASTERRENDERER(5);

  private final int mValue;

  CoreRasterRendererType(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreRasterRendererType fromValue(int value) {
    switch (value) {
      case 0: return RGBRENDERER;
      case 1: return STRETCHRENDERER;
      case 2: return BLENDRENDERER;
      case 3: return COLORMAPRENDERER;
      case 4: return HILLSHADERENDERER;
      case 5: return RASTERRENDERER;
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreRasterRendererType.values()");
    }
  }
}

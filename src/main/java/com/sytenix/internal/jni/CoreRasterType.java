/*
 * Maps the four raster source kinds to native integers 0 to 3; fromValue(1) yields
 * IMAGESERVICERASTER, and any integer outside 0 to 3 throws UnsupportedOperationException.
 */
package com.sytenix.internal.jni;

public enum CoreRasterType {
  GEOPACKAGERASTER(0), IMAGESERVICERASTER(1), MOSAICDATASETRASTER(2), RASTER(3);

  private final int mValue;

  CoreRasterType(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreRasterType fromValue(int value) {
    switch (value) {
      case 0: return GEOPACKAGERASTER;
      case 1: return IMAGESERVICERASTER;
      case 2: return MOSAICDATASETRASTER;
      case 3: return RASTER;
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreRasterType.values()");
    }
  }
}

package com.sytenix.internal.jni;

public enum CoreRasterRendererType {
  RGBRENDERER(0), STRETCHRENDERER(1);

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
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreRasterRendererType.values()");
    }
  }
}

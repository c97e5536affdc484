/*
 * Maps native color kind codes to constants; only code 0 maps, to RGBCOLOR.
 */
package com.sytenix.internal.jni;

/**
 * The kinds of native colors.
 */
public enum CoreColorType {
  RGBCOLOR(0);

  private final int mValue;

  CoreColorType(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreColorType fromValue(int value) {
    // ret starts as null, but every code other than 0 throws, so the method never returns null.
    CoreColorType ret = null;
    switch (value) {
      case 0:
        ret = RGBCOLOR;
        break;
      default:
        throw new UnsupportedOperationException("Value " + value + " not found in CoreColorType.values()");
    }
    return ret;
  }
}

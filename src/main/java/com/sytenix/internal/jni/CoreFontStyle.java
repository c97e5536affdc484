/*
 * Converts between font styles and their native integer codes 0 to 2; for example fromValue(1)
 * returns ITALIC, and any code outside that range throws UnsupportedOperationException.
 */
package com.sytenix.internal.jni;

public enum CoreFontStyle {
  NORMAL(0), ITALIC(1), OBLIQUE(2);

  private final int mValue;

  CoreFontStyle(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreFontStyle fromValue(int value) {
    switch (value) {
      case 0: return NORMAL;
      case 1: return ITALIC;
      case 2: return OBLIQUE;
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreFontStyle.values()");
    }
  }
}

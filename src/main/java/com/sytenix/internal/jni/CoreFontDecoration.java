/*
 * Maps native integer codes to font decorations and back; fromValue(2) gives UNDERLINE, while 3 or
 * a negative code throws UnsupportedOperationException.
 */
package com.sytenix.internal.jni;

public enum CoreFontDecoration {
  NONE(0), LINETHROUGH(1), UNDERLINE(2);

  private final int mValue;

  CoreFontDecoration(int value) {
    mValue = value;
  }

  /**
   * Returns the code that fromValue maps back to this constant.
   */
  public int getValue() {
    return mValue;
  }

  public static CoreFontDecoration fromValue(int value) {
    switch (value) {
      case 0: return NONE;
      case 1: return LINETHROUGH;
      case 2: return UNDERLINE;
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreFontDecoration.values()");
    }
  }
}

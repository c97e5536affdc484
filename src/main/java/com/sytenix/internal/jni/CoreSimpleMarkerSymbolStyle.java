/*
 * Codes the 2D marker shapes as integers 0 to 5 for native calls. fromValue inverts getValue, so
 * fromValue(5) returns X and any code outside that range throws.
 */
package com.sytenix.internal.jni;

public enum CoreSimpleMarkerSymbolStyle {
  CIRCLE(0), CROSS(1), DIAMOND(2), SQUARE(3), TRIANGLE(4), X(5);

  private final int mValue;

  CoreSimpleMarkerSymbolStyle(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreSimpleMarkerSymbolStyle fromValue(int value) {
    switch (value) {
      case 0: return CIRCLE;
      case 1: return CROSS;
      case 2: return DIAMOND;
      case 3: return SQUARE;
      case 4: return TRIANGLE;
      case 5: return X;
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreSimpleMarkerSymbolStyle.values()");
    }
  }
}

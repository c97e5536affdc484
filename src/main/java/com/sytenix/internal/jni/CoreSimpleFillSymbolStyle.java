/*
 * Gives each fill pattern a fixed integer code shared with native code and converts both ways.
 * fromValue must list every code the constructor arguments use, or that code would throw.
 */
package com.sytenix.internal.jni;

public enum CoreSimpleFillSymbolStyle {
  BACKWARDDIAGONAL(0), CROSS(1), DIAGONALCROSS(2), FORWARDDIAGONAL(3), HORIZONTAL(4), NULL(5), SOLID(6), VERTICAL(7);

  private final int mValue;

  CoreSimpleFillSymbolStyle(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreSimpleFillSymbolStyle fromValue(int value) {
    switch (value) {
      case 0: return BACKWARDDIAGONAL;
      case 1: return CROSS;
      case 2: return DIAGONALCROSS;
      case 3: return FORWARDDIAGONAL;
      case 4: return HORIZONTAL;
      case 5: return NULL;
      case 6: return SOLID;
      case 7: return VERTICAL;
      // Any code outside 0 to 7, such as 8 or -1, lands here.
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreSimpleFillSymbolStyle.values()");
    }
  }
}

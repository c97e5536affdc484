/*
 * Gives each line dash pattern an integer code used across the native boundary, with fromValue
 * mapping codes back to constants.
 */
package com.sytenix.internal.jni;

public enum CoreSimpleLineSymbolStyle {
  DASH(0), DASHDOT(1), DASHDOTDOT(2), DOT(3), LONGDASH(4), LONGDASHDOT(5), NULL(6), SHORTDASH(7), SHORTDASHDOT(8), SHORTDASHDOTDOT(9), SHORTDOT(10), SOLID(11);

  private final int mValue;

  CoreSimpleLineSymbolStyle(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreSimpleLineSymbolStyle fromValue(int value) {
    // The cases run 0 to 11 in declaration order, so fromValue(6) gives the NULL constant rather
    // than a Java null, and fromValue(12) throws.
    switch (value) {
      case 0: return DASH;
      case 1: return DASHDOT;
      case 2: return DASHDOTDOT;
      case 3: return DOT;
      case 4: return LONGDASH;
      case 5: return LONGDASHDOT;
      case 6: return NULL;
      case 7: return SHORTDASH;
      case 8: return SHORTDASHDOT;
      case 9: return SHORTDASHDOTDOT;
      case 10: return SHORTDOT;
      case 11: return SOLID;
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreSimpleLineSymbolStyle.values()");
    }
  }
}

/*
 * Maps native codes 0, 1 and 2 to NEUTRAL, LIGHT and DARK and back through getValue and fromValue;
 * fromValue throws for any other code.
 */
package com.sytenix.internal.jni;

public enum CoreChartImageStyle {
  NEUTRAL(0), LIGHT(1), DARK(2);

  private final int mValue;

  CoreChartImageStyle(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreChartImageStyle fromValue(int value) {
    switch (value) {
      case 0: return NEUTRAL;
      case 1: return LIGHT;
      case 2: return DARK;
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreChartImageStyle.values()");
    }
  }
}

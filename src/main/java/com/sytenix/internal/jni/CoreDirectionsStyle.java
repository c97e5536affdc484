/*
 * Converts a directions style to its native code and back; CAMPUS, code 0, is the only value, and
 * any other code throws.
 */
package com.sytenix.internal.jni;

public enum CoreDirectionsStyle {
  CAMPUS(0);

  private final int mValue;

  CoreDirectionsStyle(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreDirectionsStyle fromValue(int value) {
    switch (value) {
      case 0: return CAMPUS;
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreDirectionsStyle.values()");
    }
  }
}

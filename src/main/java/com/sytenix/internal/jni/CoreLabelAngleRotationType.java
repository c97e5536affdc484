/*
 * Pairs each label rotation type with the int code that native code uses; fromValue accepts 0 to 2
 * and throws UnsupportedOperationException for any other code, for example 3.
 */
package com.sytenix.internal.jni;

public enum CoreLabelAngleRotationType {
  AUTOMATIC(0), GEOGRAPHIC(1), ARITHMETIC(2);

  private final int mValue;

  CoreLabelAngleRotationType(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreLabelAngleRotationType fromValue(int value) {
    switch (value) {
      case 0: return AUTOMATIC;
      case 1: return GEOGRAPHIC;
      case 2: return ARITHMETIC;
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreLabelAngleRotationType.values()");
    }
  }
}

/*
 * Maps the native return-type code to a constant and back; fromValue(0) gives AUTOMATIC, and any
 * other code, say 3, throws UnsupportedOperationException naming it.
 */
package com.sytenix.internal.jni;

public enum CoreArcadeExpressionReturnType {
  AUTOMATIC(0);

  private final int mValue;

  CoreArcadeExpressionReturnType(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreArcadeExpressionReturnType fromValue(int value) {
    switch (value) {
      case 0: return AUTOMATIC;
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreArcadeExpressionReturnType.values()");
    }
  }
}

/*
 * Pairs each label geometry strategy with an int code from 0 to 2 that goes to and from native;
 * fromValue throws UnsupportedOperationException for any code it has no case for.
 */
package com.sytenix.internal.jni;

public enum CoreLabelGeometryStrategy {
  AUTOMATIC(0), USEGEOMETRY(1), USECLIPPEDGEOMETRY(2);

  private final int mValue;

  CoreLabelGeometryStrategy(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreLabelGeometryStrategy fromValue(int value) {
    switch (value) {
      case 0: return AUTOMATIC;
      case 1: return USEGEOMETRY;
      case 2: return USECLIPPEDGEOMETRY;
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreLabelGeometryStrategy.values()");
    }
  }
}

/*
 * Converts between accuracy-type constants and the integer codes used by native code, e.g.
 * fromValue(1) gives GSA and GSA.getValue() gives 1.
 */
package com.sytenix.internal.jni;

public enum CoreNMEAAccuracyType {
  GST(0), GSA(1), GGA(2);

  private final int mValue;

  CoreNMEAAccuracyType(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  /**
   * Any code other than 0, 1 or 2 throws UnsupportedOperationException.
   */
  public static CoreNMEAAccuracyType fromValue(int value) {
    switch (value) {
      case 0: return GST;
      case 1: return GSA;
      case 2: return GGA;
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreNMEAAccuracyType.values()");
    }
  }
}

/*
 * Maps the integer codes exchanged with native code to display filter kinds and back: getValue
 * gives the code sent out, and fromValue turns a returned code into a constant or throws.
 */
package com.sytenix.internal.jni;

public enum CoreDisplayFilterType {
  DISPLAYFILTER(0), SCALERANGEDISPLAYFILTER(1), UNKNOWN(2);

  private final int mValue;

  CoreDisplayFilterType(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreDisplayFilterType fromValue(int value) {
    switch (value) {
      case 0: return DISPLAYFILTER;
      case 1: return SCALERANGEDISPLAYFILTER;
      case 2: return UNKNOWN;
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreDisplayFilterType.values()");
    }
  }
}

/*
 * Maps three layer query options to the integer codes 0, 1 and 2, and maps those codes back.
 */
package com.sytenix.internal.jni;

public enum CoreGenerateLayerQueryOption {
  NONE(0), USEFILTER(1), ALL(2);

  private final int mValue;

  CoreGenerateLayerQueryOption(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  /**
   * Uses a switch on the code: 1 gives USEFILTER, and any value outside 0 to 2, such as 3, throws
   * UnsupportedOperationException.
   */
  public static CoreGenerateLayerQueryOption fromValue(int value) {
    switch (value) {
      case 0: return NONE;
      case 1: return USEFILTER;
      case 2: return ALL;
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreGenerateLayerQueryOption.values()");
    }
  }
}

/*
 * Maps the no-data tile behaviors to native codes 0 to 3 and back, e.g. fromValue(2) gives SHOW
 * and BLANK.getValue() gives 1.
 */
package com.sytenix.internal.jni;

public enum CoreNoDataTileBehavior {
  UPSAMPLE(0), BLANK(1), SHOW(2), UNKNOWN(3);

  private final int mValue;

  CoreNoDataTileBehavior(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  /**
   * Codes outside 0 to 3 throw UnsupportedOperationException.
   */
  public static CoreNoDataTileBehavior fromValue(int value) {
    switch (value) {
      case 0: return UPSAMPLE;
      case 1: return BLANK;
      case 2: return SHOW;
      case 3: return UNKNOWN;
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreNoDataTileBehavior.values()");
    }
  }
}

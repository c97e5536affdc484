/*
 * Grid kinds with native codes 0 to 3.
 */
package com.sytenix.internal.jni;

public enum CoreGridType {
  LATITUDELONGITUDEGRID(0), MGRSGRID(1), USNGGRID(2), UTMGRID(3);

  private final int mValue;

  CoreGridType(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreGridType fromValue(int value) {
    // Switch decode: 1 gives MGRSGRID, 3 gives UTMGRID, and an out-of-range value throws
    // UnsupportedOperationException.
    switch (value) {
      case 0: return LATITUDELONGITUDEGRID;
      case 1: return MGRSGRID;
      case 2: return USNGGRID;
      case 3: return UTMGRID;
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreGridType.values()");
    }
  }
}

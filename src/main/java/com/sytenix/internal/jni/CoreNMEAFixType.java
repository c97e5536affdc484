/*
 * Maps the nine fix-type constants to the integer codes 0 to 8 used by native code and back, e.g.
 * fromValue(4) gives RTK.
 */
package com.sytenix.internal.jni;

public enum CoreNMEAFixType {
  INVALID(0), STANDARD(1), DGPS(2), PPS(3), RTK(4), FRTK(5), ESTIMATED(6), MANUAL(7), SIMULATION(8);

  private final int mValue;

  CoreNMEAFixType(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  /**
   * Codes outside 0 to 8 throw UnsupportedOperationException instead of returning null.
   */
  public static CoreNMEAFixType fromValue(int value) {
    switch (value) {
      case 0: return INVALID;
      case 1: return STANDARD;
      case 2: return DGPS;
      case 3: return PPS;
      case 4: return RTK;
      case 5: return FRTK;
      case 6: return ESTIMATED;
      case 7: return MANUAL;
      case 8: return SIMULATION;
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreNMEAFixType.values()");
    }
  }
}

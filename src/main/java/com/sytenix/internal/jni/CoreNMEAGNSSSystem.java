/*
 * Converts between satellite-system constants and native integer codes 0 to 6, e.g. fromValue(3)
 * gives GPS and UNKNOWN.getValue() gives 6.
 */
package com.sytenix.internal.jni;

public enum CoreNMEAGNSSSystem {
  BDS(0), GALILEO(1), GLONASS(2), GPS(3), NAVIC(4), QZSS(5), UNKNOWN(6);

  private final int mValue;

  CoreNMEAGNSSSystem(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  /**
   * Any other code throws UnsupportedOperationException.
   */
  public static CoreNMEAGNSSSystem fromValue(int value) {
    switch (value) {
      case 0: return BDS;
      case 1: return GALILEO;
      case 2: return GLONASS;
      case 3: return GPS;
      case 4: return NAVIC;
      case 5: return QZSS;
      case 6: return UNKNOWN;
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreNMEAGNSSSystem.values()");
    }
  }
}

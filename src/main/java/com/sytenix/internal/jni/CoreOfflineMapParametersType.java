/*
 * Maps the four offline map parameters types, one of which is UNKNOWN, to the int codes 0 to 3
 * used by native code and back again.
 */
package com.sytenix.internal.jni;

public enum CoreOfflineMapParametersType {
  GENERATEGEODATABASE(0), EXPORTVECTORTILES(1), EXPORTTILECACHE(2), UNKNOWN(3);

  private final int mValue;

  CoreOfflineMapParametersType(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  /**
   * fromValue throws UnsupportedOperationException for any code outside 0 to 3; for example, 4
   * fails instead of falling back to UNKNOWN.
   */
  public static CoreOfflineMapParametersType fromValue(int value) {
    switch (value) {
      case 0: return GENERATEGEODATABASE;
      case 1: return EXPORTVECTORTILES;
      case 2: return EXPORTTILECACHE;
      case 3: return UNKNOWN;
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreOfflineMapParametersType.values()");
    }
  }
}

/*
 * Maps native codes 0, 1 and 2 to NONE, SYNCSYSTEMTABLES and SYNCSYSTEMANDTOPOLOGYTABLES in
 * fromValue. getValue returns the code, and unknown codes throw UnsupportedOperationException.
 */
package com.sytenix.internal.jni;

public enum CoreUtilityNetworkSyncMode {
  NONE(0), SYNCSYSTEMTABLES(1), SYNCSYSTEMANDTOPOLOGYTABLES(2);

  private final int mValue;

  CoreUtilityNetworkSyncMode(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreUtilityNetworkSyncMode fromValue(int value) {
    switch (value) {
      case 0: return NONE;
      case 1: return SYNCSYSTEMTABLES;
      case 2: return SYNCSYSTEMANDTOPOLOGYTABLES;
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreUtilityNetworkSyncMode.values()");
    }
  }
}

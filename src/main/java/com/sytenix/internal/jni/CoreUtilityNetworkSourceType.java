/*
 * Maps the native integer codes 0 and 1 to EDGE and JUNCTION through a switch in fromValue.
 * getValue returns the code, and any other code throws UnsupportedOperationException.
 */
package com.sytenix.internal.jni;

public enum CoreUtilityNetworkSourceType {
  EDGE(0), JUNCTION(1);

  private final int mValue;

  CoreUtilityNetworkSourceType(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreUtilityNetworkSourceType fromValue(int value) {
    switch (value) {
      case 0: return EDGE;
      case 1: return JUNCTION;
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreUtilityNetworkSourceType.values()");
    }
  }
}

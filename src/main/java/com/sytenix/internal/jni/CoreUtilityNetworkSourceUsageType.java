/*
 * Pairs enum constants with native int codes. fromValue throws UnsupportedOperationException for
 * any code that has no case in its switch.
 */
package com.sytenix.internal.jni;

public enum CoreUtilityNetworkSourceUsageType {
  ;

  private final int mValue;

  CoreUtilityNetworkSourceUsageType(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreUtilityNetworkSourceUsageType fromValue(int value) {
    switch (value) {
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreUtilityNetworkSourceUsageType.values()");
    }
  }
}

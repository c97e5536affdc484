/*
 * Maps native int 0 to TRANSIENT, its only constant, and back through getValue; fromValue throws
 * UnsupportedOperationException for any other value.
 */
package com.sytenix.internal.jni;

public enum CoreFeatureServiceSessionType {
  TRANSIENT(0);

  private final int mValue;

  CoreFeatureServiceSessionType(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreFeatureServiceSessionType fromValue(int value) {
    switch (value) {
      case 0: return TRANSIENT;
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreFeatureServiceSessionType.values()");
    }
  }
}

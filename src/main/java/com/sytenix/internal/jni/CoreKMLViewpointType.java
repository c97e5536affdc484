/*
 * Pairs each viewpoint kind with an int code for native calls; getValue reads the code, and
 * fromValue maps 0, 1 or 2 back and throws UnsupportedOperationException on any other code.
 */
package com.sytenix.internal.jni;

public enum CoreKMLViewpointType {
  CAMERA(0), LOOKAT(1), UNKNOWN(2);

  private final int mValue;

  CoreKMLViewpointType(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreKMLViewpointType fromValue(int value) {
    switch (value) {
      case 0: return CAMERA;
      case 1: return LOOKAT;
      case 2: return UNKNOWN;
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreKMLViewpointType.values()");
    }
  }
}

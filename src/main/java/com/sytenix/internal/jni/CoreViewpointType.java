/*
 * Maps each viewpoint kind to a fixed int code and back. fromValue inverts getValue, so 1 gives
 * BOUNDINGGEOMETRY, and any int outside 0 to 2 throws UnsupportedOperationException.
 */
package com.sytenix.internal.jni;

public enum CoreViewpointType {
  CENTERANDSCALE(0), BOUNDINGGEOMETRY(1), UNKNOWN(2);

  private final int mValue;

  CoreViewpointType(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreViewpointType fromValue(int value) {
    switch (value) {
      case 0: return CENTERANDSCALE;
      case 1: return BOUNDINGGEOMETRY;
      case 2: return UNKNOWN;
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreViewpointType.values()");
    }
  }
}

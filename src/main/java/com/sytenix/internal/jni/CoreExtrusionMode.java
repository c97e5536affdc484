/*
 * Five extrusion modes coded 0 to 4; getValue and fromValue convert between constant and code, and
 * any code outside 0 to 4 throws UnsupportedOperationException.
 */
package com.sytenix.internal.jni;

public enum CoreExtrusionMode {
  NONE(0), MINIMUM(1), MAXIMUM(2), ABSOLUTEHEIGHT(3), BASEHEIGHT(4);

  private final int mValue;

  CoreExtrusionMode(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreExtrusionMode fromValue(int value) {
    switch (value) {
      case 0: return NONE;
      case 1: return MINIMUM;
      case 2: return MAXIMUM;
      case 3: return ABSOLUTEHEIGHT;
      case 4: return BASEHEIGHT;
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreExtrusionMode.values()");
    }
  }
}

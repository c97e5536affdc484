/*
 * Map styles, each tied to a native integer from 0 to 3. fromValue throws
 * UnsupportedOperationException for any other code; for example, 4 throws.
 */
package com.sytenix.internal.jni;

public enum CoreBingMapsLayerStyle {
  AERIAL(0), HYBRID(1), ROAD(2), UNKNOWN(3);

  private final int mValue;

  CoreBingMapsLayerStyle(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreBingMapsLayerStyle fromValue(int value) {
    switch (value) {
      case 0: return AERIAL;
      case 1: return HYBRID;
      case 2: return ROAD;
      case 3: return UNKNOWN;
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreBingMapsLayerStyle.values()");
    }
  }
}

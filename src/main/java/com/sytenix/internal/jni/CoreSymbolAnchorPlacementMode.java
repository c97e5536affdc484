/*
 * Converts between anchor placement modes and the integer codes 0 and 1 used by native calls; any
 * other code throws UnsupportedOperationException.
 */
package com.sytenix.internal.jni;

public enum CoreSymbolAnchorPlacementMode {
  ABSOLUTE(0), RELATIVE(1);

  private final int mValue;

  CoreSymbolAnchorPlacementMode(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreSymbolAnchorPlacementMode fromValue(int value) {
    switch (value) {
      case 0: return ABSOLUTE;
      case 1: return RELATIVE;
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreSymbolAnchorPlacementMode.values()");
    }
  }
}

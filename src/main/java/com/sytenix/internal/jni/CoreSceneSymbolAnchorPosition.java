/*
 * Single-constant enum: BOTTOM carries code 0, and fromValue accepts only 0.
 */
package com.sytenix.internal.jni;

public enum CoreSceneSymbolAnchorPosition {
  BOTTOM(0);

  private final int mValue;

  CoreSceneSymbolAnchorPosition(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreSceneSymbolAnchorPosition fromValue(int value) {
    switch (value) {
      case 0: return BOTTOM;
      // Every nonzero code throws UnsupportedOperationException.
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreSceneSymbolAnchorPosition.values()");
    }
  }
}

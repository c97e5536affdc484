/*
 * Pairs each line marker style with its native integer code. fromValue(0) gives ARROW,
 * fromValue(1) gives NONE, and any other code throws UnsupportedOperationException.
 */
package com.sytenix.internal.jni;

public enum CoreSimpleLineSymbolMarkerStyle {
  ARROW(0), NONE(1);

  private final int mValue;

  CoreSimpleLineSymbolMarkerStyle(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreSimpleLineSymbolMarkerStyle fromValue(int value) {
    switch (value) {
      case 0: return ARROW;
      case 1: return NONE;
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreSimpleLineSymbolMarkerStyle.values()");
    }
  }
}

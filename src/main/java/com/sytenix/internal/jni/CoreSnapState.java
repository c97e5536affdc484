/*
 * Codes the three snap states as integers for native calls. fromValue(2) returns UNSNAPPED, and
 * any code other than 0, 1 or 2 throws.
 */
package com.sytenix.internal.jni;

public enum CoreSnapState {
  SNAPPEDTOFEATURE(0), SNAPPEDTOGEOMETRYGUIDE(1), UNSNAPPED(2);

  private final int mValue;

  CoreSnapState(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreSnapState fromValue(int value) {
    switch (value) {
      case 0: return SNAPPEDTOFEATURE;
      case 1: return SNAPPEDTOGEOMETRYGUIDE;
      case 2: return UNSNAPPED;
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreSnapState.values()");
    }
  }
}

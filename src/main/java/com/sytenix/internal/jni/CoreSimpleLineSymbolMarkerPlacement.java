/*
 * Lists where line markers go, each with an integer code for native calls. fromValue reverses
 * getValue, so fromValue(1) gives BEGINANDEND and fromValue(3) throws.
 */
package com.sytenix.internal.jni;

public enum CoreSimpleLineSymbolMarkerPlacement {
  BEGIN(0), BEGINANDEND(1), END(2);

  private final int mValue;

  CoreSimpleLineSymbolMarkerPlacement(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreSimpleLineSymbolMarkerPlacement fromValue(int value) {
    switch (value) {
      case 0: return BEGIN;
      case 1: return BEGINANDEND;
      case 2: return END;
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreSimpleLineSymbolMarkerPlacement.values()");
    }
  }
}

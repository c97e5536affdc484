/*
 * Maps angle alignments MAP and SCREEN to codes 0 and 1 for native calls; fromValue throws on any
 * other integer.
 */
package com.sytenix.internal.jni;

public enum CoreSymbolAngleAlignment {
  MAP(0), SCREEN(1);

  private final int mValue;

  CoreSymbolAngleAlignment(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreSymbolAngleAlignment fromValue(int value) {
    switch (value) {
      case 0: return MAP;
      case 1: return SCREEN;
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreSymbolAngleAlignment.values()");
    }
  }
}

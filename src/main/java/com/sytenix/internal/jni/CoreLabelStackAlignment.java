/*
 * Codes the three stack alignments as 0 to 2 for passing into native code; fromValue maps a code
 * back and throws UnsupportedOperationException when no case matches.
 */
package com.sytenix.internal.jni;

public enum CoreLabelStackAlignment {
  AUTOMATIC(0), TEXTSYMBOL(1), DYNAMIC(2);

  private final int mValue;

  CoreLabelStackAlignment(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreLabelStackAlignment fromValue(int value) {
    switch (value) {
      case 0: return AUTOMATIC;
      case 1: return TEXTSYMBOL;
      case 2: return DYNAMIC;
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreLabelStackAlignment.values()");
    }
  }
}

/*
 * Converts between text formats and native codes: PLAINTEXT is 0 and MARKDOWN is 1, and fromValue
 * throws UnsupportedOperationException for any other code.
 */
package com.sytenix.internal.jni;

public enum CoreFormTextFormat {
  PLAINTEXT(0), MARKDOWN(1);

  private final int mValue;

  CoreFormTextFormat(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreFormTextFormat fromValue(int value) {
    switch (value) {
      case 0: return PLAINTEXT;
      case 1: return MARKDOWN;
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreFormTextFormat.values()");
    }
  }
}

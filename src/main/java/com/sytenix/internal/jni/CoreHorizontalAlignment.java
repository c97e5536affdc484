/*
 * Text alignment options, coded 0 to 3.
 */
package com.sytenix.internal.jni;

public enum CoreHorizontalAlignment {
  CENTER(0), JUSTIFY(1), LEFT(2), RIGHT(3);

  private final int mValue;

  CoreHorizontalAlignment(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreHorizontalAlignment fromValue(int value) {
    // For example, 0 decodes to CENTER and 2 to LEFT; other values throw
    // UnsupportedOperationException.
    switch (value) {
      case 0: return CENTER;
      case 1: return JUSTIFY;
      case 2: return LEFT;
      case 3: return RIGHT;
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreHorizontalAlignment.values()");
    }
  }
}

/*
 * Maps the three selection modes to codes 0 to 2; fromValue reverses getValue.
 */
package com.sytenix.internal.jni;

public enum CoreSelectionMode {
  ADD(0), NEW(1), SUBTRACT(2);

  private final int mValue;

  CoreSelectionMode(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreSelectionMode fromValue(int value) {
    switch (value) {
      case 0: return ADD;
      case 1: return NEW;
      case 2: return SUBTRACT;
      // Codes outside 0 to 2 throw UnsupportedOperationException rather than returning null.
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreSelectionMode.values()");
    }
  }
}

/*
 * Converts between group states and native codes: COLLAPSED is 0 and EXPANDED is 1, and fromValue
 * throws UnsupportedOperationException for any other code.
 */
package com.sytenix.internal.jni;

public enum CoreFormGroupState {
  COLLAPSED(0), EXPANDED(1);

  private final int mValue;

  CoreFormGroupState(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreFormGroupState fromValue(int value) {
    switch (value) {
      case 0: return COLLAPSED;
      case 1: return EXPANDED;
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreFormGroupState.values()");
    }
  }
}

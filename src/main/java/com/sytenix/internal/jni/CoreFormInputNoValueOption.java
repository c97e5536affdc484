/*
 * Converts between the hide and show options and native codes 0 and 1; fromValue(1) gives SHOW,
 * and any other code throws UnsupportedOperationException.
 */
package com.sytenix.internal.jni;

public enum CoreFormInputNoValueOption {
  HIDE(0), SHOW(1);

  private final int mValue;

  CoreFormInputNoValueOption(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreFormInputNoValueOption fromValue(int value) {
    switch (value) {
      case 0: return HIDE;
      case 1: return SHOW;
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreFormInputNoValueOption.values()");
    }
  }
}

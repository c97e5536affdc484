/*
 * Enum with no constants. Its fromValue switch has only a default branch, so every code passed to
 * it throws UnsupportedOperationException.
 */
package com.sytenix.internal.jni;

public enum CoreColorMixMode {
  ;

  private final int mValue;

  CoreColorMixMode(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreColorMixMode fromValue(int value) {
    switch (value) {
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreColorMixMode.values()");
    }
  }
}

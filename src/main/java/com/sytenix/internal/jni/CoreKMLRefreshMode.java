/*
 * Enum with no constants, so fromValue throws UnsupportedOperationException for every int it is
 * given.
 */
package com.sytenix.internal.jni;

public enum CoreKMLRefreshMode {
  ;

  private final int mValue;

  CoreKMLRefreshMode(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreKMLRefreshMode fromValue(int value) {
    switch (value) {
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreKMLRefreshMode.values()");
    }
  }
}

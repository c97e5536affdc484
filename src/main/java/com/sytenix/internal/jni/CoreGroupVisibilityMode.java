/*
 * Declares no constants, so values() is empty and fromValue throws UnsupportedOperationException
 * for every integer passed in.
 */
package com.sytenix.internal.jni;

public enum CoreGroupVisibilityMode {
  ;

  private final int mValue;

  CoreGroupVisibilityMode(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreGroupVisibilityMode fromValue(int value) {
    switch (value) {
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreGroupVisibilityMode.values()");
    }
  }
}

/*
 * Declares no constants, so values() is empty and fromValue throws UnsupportedOperationException
 * for every integer it receives.
 */
package com.sytenix.internal.jni;

public enum CoreGridLabelPosition {
  ;

  private final int mValue;

  CoreGridLabelPosition(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreGridLabelPosition fromValue(int value) {
    switch (value) {
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreGridLabelPosition.values()");
    }
  }
}

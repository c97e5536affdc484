/*
 * Declares no constants, so fromValue always falls to its default branch and throws
 * UnsupportedOperationException.
 */
package com.sytenix.internal.jni;

public enum CoreRotationType {
  ;

  private final int mValue;

  CoreRotationType(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreRotationType fromValue(int value) {
    switch (value) {
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreRotationType.values()");
    }
  }
}

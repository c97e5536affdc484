/*
 * Declares no constants, so fromValue throws UnsupportedOperationException for every int passed
 * in.
 */
package com.sytenix.internal.jni;

public enum CoreFeatureRequestMode {
  ;

  private final int mValue;

  CoreFeatureRequestMode(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreFeatureRequestMode fromValue(int value) {
    switch (value) {
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreFeatureRequestMode.values()");
    }
  }
}

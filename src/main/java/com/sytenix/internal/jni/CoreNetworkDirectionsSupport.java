/*
 * Converts native integer codes to constants, but no constants are declared, so fromValue throws
 * UnsupportedOperationException for every input.
 */
package com.sytenix.internal.jni;

public enum CoreNetworkDirectionsSupport {
  ;

  private final int mValue;

  CoreNetworkDirectionsSupport(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreNetworkDirectionsSupport fromValue(int value) {
    switch (value) {
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreNetworkDirectionsSupport.values()");
    }
  }
}

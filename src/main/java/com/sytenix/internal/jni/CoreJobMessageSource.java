/*
 * Maps the native codes 0 and 1 to message sources CLIENT and SERVICE.
 */
package com.sytenix.internal.jni;

public enum CoreJobMessageSource {
  CLIENT(0), SERVICE(1);

  private final int mValue;

  CoreJobMessageSource(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreJobMessageSource fromValue(int value) {
    // Only 0 and 1 are accepted; for example, 2 throws UnsupportedOperationException.
    switch (value) {
      case 0: return CLIENT;
      case 1: return SERVICE;
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreJobMessageSource.values()");
    }
  }
}

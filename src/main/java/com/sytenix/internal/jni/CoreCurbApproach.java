/*
 * Enum with no constants, so fromValue reaches only its default branch and throws
 * UnsupportedOperationException for every code.
 */
package com.sytenix.internal.jni;

public enum CoreCurbApproach {
  ;

  private final int mValue;

  CoreCurbApproach(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreCurbApproach fromValue(int value) {
    switch (value) {

      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreCurbApproach.values()");
    }
  }
}

/*
 * Declares no constants, so getValue has no instance to run on and fromValue throws
 * UnsupportedOperationException for every code.
 */
package com.sytenix.internal.jni;

public enum CoreStatisticType {
  ;

  private final int mValue;

  CoreStatisticType(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreStatisticType fromValue(int value) {
    switch (value) {
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreStatisticType.values()");
    }
  }
}

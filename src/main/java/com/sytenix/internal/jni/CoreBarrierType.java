/*
 * Has no constants, so fromValue throws UnsupportedOperationException for every integer it is
 * given.
 */
package com.sytenix.internal.jni;

public enum CoreBarrierType {
  ;

  private final int mValue;

  CoreBarrierType(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreBarrierType fromValue(int value) {
    switch (value) {
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreBarrierType.values()");
    }
  }
}

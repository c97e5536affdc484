/*
 * Enum with no constants, so fromValue throws UnsupportedOperationException for every int it is
 * given.
 */
package com.sytenix.internal.jni;

public enum CoreKMLGraphicType {
  ;

  private final int mValue;

  CoreKMLGraphicType(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreKMLGraphicType fromValue(int value) {
    switch (value) {
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreKMLGraphicType.values()");
    }
  }
}

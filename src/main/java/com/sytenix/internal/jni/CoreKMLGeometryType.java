/*
 * Enum with no constants, so fromValue throws UnsupportedOperationException for every int it is
 * given.
 */
package com.sytenix.internal.jni;

public enum CoreKMLGeometryType {
  ;

  private final int mValue;

  CoreKMLGeometryType(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreKMLGeometryType fromValue(int value) {
    switch (value) {
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreKMLGeometryType.values()");
    }
  }
}

/*
 * Enum with no constants; fromValue falls straight to its default branch and throws
 * UnsupportedOperationException for every int.
 */
package com.sytenix.internal.jni;

public enum CoreKMLSimpleFieldType {
  ;

  private final int mValue;

  CoreKMLSimpleFieldType(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreKMLSimpleFieldType fromValue(int value) {
    switch (value) {
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreKMLSimpleFieldType.values()");
    }
  }
}

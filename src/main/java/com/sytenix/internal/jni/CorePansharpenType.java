/*
 * Maps native int codes to constants but declares none, so fromValue throws
 * UnsupportedOperationException for every value.
 */
package com.sytenix.internal.jni;

public enum CorePansharpenType {
  ;

  private final int mValue;

  CorePansharpenType(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CorePansharpenType fromValue(int value) {
    switch (value) {
      default: throw new UnsupportedOperationException("Value " + value + " not found in CorePansharpenType.values()");
    }
  }
}

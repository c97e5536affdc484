/*
 * Declares no constants, so fromValue always reaches its default case and throws
 * UnsupportedOperationException for every integer passed in.
 */
package com.sytenix.internal.jni;

public enum CoreFieldType {
  ;

  private final int mValue;

  CoreFieldType(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreFieldType fromValue(int value) {
    switch (value) {
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreFieldType.values()");
    }
  }
}

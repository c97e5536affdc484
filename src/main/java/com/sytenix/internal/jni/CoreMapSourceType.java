/*
 * Enum for map source kinds keyed by native integer codes; fromValue throws
 * UnsupportedOperationException for any value without a switch case.
 */
package com.sytenix.internal.jni;

public enum CoreMapSourceType {
  ;

  private final int mValue;

  CoreMapSourceType(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreMapSourceType fromValue(int value) {
    switch (value) {
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreMapSourceType.values()");
    }
  }
}

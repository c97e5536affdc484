/*
 * Declares no constants, so fromValue throws UnsupportedOperationException for every value, and
 * getValue has no instance to be called on.
 */
package com.sytenix.internal.jni;

public enum CoreElevationSourceType {
  ;

  private final int mValue;

  CoreElevationSourceType(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreElevationSourceType fromValue(int value) {
    switch (value) {
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreElevationSourceType.values()");
    }
  }
}

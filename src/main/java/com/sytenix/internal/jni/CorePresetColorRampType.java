/*
 * Declares no constants, so no instance exists and fromValue rejects every integer with
 * UnsupportedOperationException.
 */
package com.sytenix.internal.jni;

public enum CorePresetColorRampType {
  ;

  private final int mValue;

  CorePresetColorRampType(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CorePresetColorRampType fromValue(int value) {
    switch (value) {
      default: throw new UnsupportedOperationException("Value " + value + " not found in CorePresetColorRampType.values()");
    }
  }
}

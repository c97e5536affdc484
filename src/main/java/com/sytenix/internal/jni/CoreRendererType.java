/*
 * Declares no constants, so fromValue reaches only its default branch and throws
 * UnsupportedOperationException for every value.
 */
package com.sytenix.internal.jni;

public enum CoreRendererType {
  ;

  private final int mValue;

  CoreRendererType(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreRendererType fromValue(int value) {
    switch (value) {
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreRendererType.values()");
    }
  }
}

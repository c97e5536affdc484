/*
 * Follows the same int-code pattern as the other enums but declares no constants, so fromValue's
 * switch has only its default branch, which throws UnsupportedOperationException.
 */
package com.sytenix.internal.jni;

public enum CoreLabelingPlacement {
  ;

  private final int mValue;

  CoreLabelingPlacement(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreLabelingPlacement fromValue(int value) {
    switch (value) {
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreLabelingPlacement.values()");
    }
  }
}

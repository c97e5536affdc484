/*
 * Enum keyed by native integer codes; fromValue throws UnsupportedOperationException for any value
 * that has no switch case, instead of returning null.
 */
package com.sytenix.internal.jni;

public enum CoreMosaicOperation {
  ;

  private final int mValue;

  CoreMosaicOperation(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreMosaicOperation fromValue(int value) {
    switch (value) {
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreMosaicOperation.values()");
    }
  }
}

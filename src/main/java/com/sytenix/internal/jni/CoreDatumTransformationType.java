/*
 * Converts datum transformation type codes reported by native code into constants, and back again.
 */
package com.sytenix.internal.jni;

/**
 * The kinds of datum transformation that have a wrapper.
 */
public enum CoreDatumTransformationType {
  HORIZONTALVERTICALTRANSFORMATION(0);

  private final int mValue;

  CoreDatumTransformationType(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  /**
   * Scans values() one by one, so with the single constant only code 0 succeeds and any other code
   * throws.
   */
  public static CoreDatumTransformationType fromValue(int value) {
    for (CoreDatumTransformationType v : values()) {
      if (v.mValue == value) {
        return v;
      }
    }
    throw new UnsupportedOperationException("Value " + value + " not found in CoreDatumTransformationType.values()");
  }
}

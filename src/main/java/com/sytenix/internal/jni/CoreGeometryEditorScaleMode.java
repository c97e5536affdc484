/*
 * Maps native scale-mode codes 0 and 1 to UNIFORM and STRETCH; fromValue throws
 * UnsupportedOperationException for any other code, such as 2.
 */
package com.sytenix.internal.jni;

public enum CoreGeometryEditorScaleMode {
  UNIFORM(0), STRETCH(1);

  private final int mValue;

  CoreGeometryEditorScaleMode(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreGeometryEditorScaleMode fromValue(int value) {
    switch (value) {
      case 0: return UNIFORM;
      case 1: return STRETCH;
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreGeometryEditorScaleMode.values()");
    }
  }
}

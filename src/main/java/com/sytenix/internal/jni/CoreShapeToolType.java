/*
 * Maps shape tool kinds to the integer codes exchanged with native code. getValue turns a constant
 * into its code, and fromValue turns a code back, so fromValue(2) returns RECTANGLE and
 * fromValue(4) throws.
 */
package com.sytenix.internal.jni;

public enum CoreShapeToolType {
  ARROW(0), ELLIPSE(1), RECTANGLE(2), TRIANGLE(3);

  private final int mValue;

  CoreShapeToolType(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreShapeToolType fromValue(int value) {
    switch (value) {
      case 0: return ARROW;
      case 1: return ELLIPSE;
      case 2: return RECTANGLE;
      case 3: return TRIANGLE;
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreShapeToolType.values()");
    }
  }
}

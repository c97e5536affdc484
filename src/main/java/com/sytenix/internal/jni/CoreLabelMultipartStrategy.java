/*
 * Maps the five multipart labeling strategies to int codes 0 to 4 for native calls.
 */
package com.sytenix.internal.jni;

public enum CoreLabelMultipartStrategy {
  AUTOMATIC(0), LABELLARGEST(1), LABELPERFEATURE(2), LABELPERPART(3), LABELPERSEGMENT(4);

  private final int mValue;

  CoreLabelMultipartStrategy(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  /**
   * Decodes a code from native by its explicit value; a code of 5 or more, or below 0, throws
   * UnsupportedOperationException.
   */
  public static CoreLabelMultipartStrategy fromValue(int value) {
    switch (value) {
      case 0: return AUTOMATIC;
      case 1: return LABELLARGEST;
      case 2: return LABELPERFEATURE;
      case 3: return LABELPERPART;
      case 4: return LABELPERSEGMENT;
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreLabelMultipartStrategy.values()");
    }
  }
}

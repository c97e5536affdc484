/*
 * Maps native codes 0 and 1 to WARNING and ERROR and back; fromValue throws
 * UnsupportedOperationException for any other code, such as 2.
 */
package com.sytenix.internal.jni;

public enum CoreContingencyConstraintViolationType {
  WARNING(0), ERROR(1);

  private final int mValue;

  CoreContingencyConstraintViolationType(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreContingencyConstraintViolationType fromValue(int value) {
    switch (value) {
      case 0: return WARNING;
      case 1: return ERROR;
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreContingencyConstraintViolationType.values()");
    }
  }
}

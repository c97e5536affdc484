/*
 * Translates the two integer draw states used by native code, 0 and 1, into enum constants; any
 * other code makes fromValue throw.
 */
package com.sytenix.internal.jni;

public enum CoreDrawStatus {
  INPROGRESS(0), COMPLETED(1);

  private final int mValue;

  CoreDrawStatus(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreDrawStatus fromValue(int value) {
    switch (value) {
      case 0: return INPROGRESS;
      case 1: return COMPLETED;
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreDrawStatus.values()");
    }
  }
}

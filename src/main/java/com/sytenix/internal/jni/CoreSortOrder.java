/*
 * Maps ASCENDING to 0 and DESCENDING to 1 for native calls, with fromValue reversing the mapping
 * and throwing on any other code.
 */
package com.sytenix.internal.jni;

public enum CoreSortOrder {
  ASCENDING(0), DESCENDING(1);

  private final int mValue;

  CoreSortOrder(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreSortOrder fromValue(int value) {
    switch (value) {
      case 0: return ASCENDING;
      case 1: return DESCENDING;
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreSortOrder.values()");
    }
  }
}

/*
 * Converts a destination table row filter between its constant and its native code: ALL is 0 and
 * RELATEDONLY is 1.
 */
package com.sytenix.internal.jni;

public enum CoreDestinationTableRowFilter {
  ALL(0), RELATEDONLY(1);

  private final int mValue;

  CoreDestinationTableRowFilter(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  /**
   * Codes other than 0 and 1 throw instead of returning a default.
   */
  public static CoreDestinationTableRowFilter fromValue(int value) {
    switch (value) {
      case 0: return ALL;
      case 1: return RELATEDONLY;
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreDestinationTableRowFilter.values()");
    }
  }
}

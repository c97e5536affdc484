/*
 * Maps edit operation codes 0 to 3 to constants; for example, fromValue(2) gives UPDATE, and a
 * code outside that range throws.
 */
package com.sytenix.internal.jni;

public enum CoreEditOperation {
  /**
   * UNKNOWN is code 0 here, whereas CoreEditResultType uses 2 for its UNKNOWN.
   */
  UNKNOWN(0), ADD(1), UPDATE(2), DELETE(3);

  private final int mValue;

  CoreEditOperation(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreEditOperation fromValue(int value) {
    switch (value) {
      case 0: return UNKNOWN;
      case 1: return ADD;
      case 2: return UPDATE;
      case 3: return DELETE;
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreEditOperation.values()");
    }
  }
}

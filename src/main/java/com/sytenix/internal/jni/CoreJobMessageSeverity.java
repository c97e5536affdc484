/*
 * Maps the native integer codes 0 to 3 to job message severities and back.
 */
package com.sytenix.internal.jni;

public enum CoreJobMessageSeverity {
  INFO(0), WARNING(1), ERROR(2), UNKNOWN(3);

  private final int mValue;

  CoreJobMessageSeverity(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreJobMessageSeverity fromValue(int value) {
    // For example, fromValue(2) returns ERROR, and fromValue(4) throws
    // UnsupportedOperationException.
    switch (value) {
      case 0: return INFO;
      case 1: return WARNING;
      case 2: return ERROR;
      case 3: return UNKNOWN;
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreJobMessageSeverity.values()");
    }
  }
}

/*
 * Converts native data-source status codes 0 to 4 into constants, and back again via getValue.
 */
package com.sytenix.internal.jni;

public enum CoreLocationDataSourceStatus {
  STOPPED(0), STARTING(1), STARTED(2), STOPPING(3), FAILEDTOSTART(4);

  private final int mValue;

  CoreLocationDataSourceStatus(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  /**
   * The explicit cases make fromValue(4) return FAILEDTOSTART; a code such as 5 throws
   * UnsupportedOperationException.
   */
  public static CoreLocationDataSourceStatus fromValue(int value) {
    switch (value) {
      case 0: return STOPPED;
      case 1: return STARTING;
      case 2: return STARTED;
      case 3: return STOPPING;
      case 4: return FAILEDTOSTART;
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreLocationDataSourceStatus.values()");
    }
  }
}

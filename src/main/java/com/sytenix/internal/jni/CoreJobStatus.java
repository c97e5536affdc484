/*
 * Maps the native integer codes 0 to 5 to job states, and getValue gives each state's code back.
 */
package com.sytenix.internal.jni;

public enum CoreJobStatus {
  NOTSTARTED(0), STARTED(1), PAUSED(2), SUCCEEDED(3), FAILED(4), CANCELING(5);

  private final int mValue;

  CoreJobStatus(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreJobStatus fromValue(int value) {
    // For example, fromValue(3) returns SUCCEEDED, while 6 or -1 throws
    // UnsupportedOperationException.
    switch (value) {
      case 0: return NOTSTARTED;
      case 1: return STARTED;
      case 2: return PAUSED;
      case 3: return SUCCEEDED;
      case 4: return FAILED;
      case 5: return CANCELING;
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreJobStatus.values()");
    }
  }
}

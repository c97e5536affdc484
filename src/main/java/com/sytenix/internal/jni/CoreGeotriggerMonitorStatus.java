/*
 * Lifecycle states of a geotrigger monitor, with native codes 0 to 3.
 */
package com.sytenix.internal.jni;

public enum CoreGeotriggerMonitorStatus {
  STOPPED(0), STARTING(1), STARTED(2), FAILEDTOSTART(3);

  private final int mValue;

  CoreGeotriggerMonitorStatus(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreGeotriggerMonitorStatus fromValue(int value) {
    // Switch decode: for example, 2 returns STARTED, while 4 or -1 throws
    // UnsupportedOperationException naming the value.
    switch (value) {
      case 0: return STOPPED;
      case 1: return STARTING;
      case 2: return STARTED;
      case 3: return FAILEDTOSTART;
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreGeotriggerMonitorStatus.values()");
    }
  }
}

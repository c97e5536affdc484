/*
 * Two-value enum mapped to native integers 0 and 1; fromValue turns any other integer, such as 2,
 * into an UnsupportedOperationException.
 */
package com.sytenix.internal.jni;

public enum CorePreplannedScheduledUpdatesOption {
  NOUPDATES(0), DOWNLOADALLUPDATES(1);

  private final int mValue;

  CorePreplannedScheduledUpdatesOption(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CorePreplannedScheduledUpdatesOption fromValue(int value) {
    switch (value) {
      case 0: return NOUPDATES;
      case 1: return DOWNLOADALLUPDATES;
      default: throw new UnsupportedOperationException("Value " + value + " not found in CorePreplannedScheduledUpdatesOption.values()");
    }
  }
}

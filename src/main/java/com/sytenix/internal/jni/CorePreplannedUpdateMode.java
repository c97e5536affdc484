/*
 * Maps the four preplanned update modes to native integers 0 through 3; fromValue(m.getValue())
 * returns m for each constant, and any other integer throws UnsupportedOperationException.
 */
package com.sytenix.internal.jni;

public enum CorePreplannedUpdateMode {
  NOUPDATES(0), SYNCWITHFEATURESERVICES(1), DOWNLOADSCHEDULEDUPDATES(2), DOWNLOADSCHEDULEDUPDATESANDUPLOADNEWFEATURES(3);

  private final int mValue;

  CorePreplannedUpdateMode(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CorePreplannedUpdateMode fromValue(int value) {
    switch (value) {
      case 0: return NOUPDATES;
      case 1: return SYNCWITHFEATURESERVICES;
      case 2: return DOWNLOADSCHEDULEDUPDATES;
      case 3: return DOWNLOADSCHEDULEDUPDATESANDUPLOADNEWFEATURES;
      default: throw new UnsupportedOperationException("Value " + value + " not found in CorePreplannedUpdateMode.values()");
    }
  }
}

/*
 * Maps each voice guidance kind to a fixed int code and back. fromValue inverts getValue, so 2
 * gives APPROACHINGDESTINATION, and any int other than 0, 1 or 2 throws
 * UnsupportedOperationException.
 */
package com.sytenix.internal.jni;

public enum CoreVoiceGuidanceType {
  APPROACHINGMANEUVER(0), ATMANEUVER(1), APPROACHINGDESTINATION(2);

  private final int mValue;

  CoreVoiceGuidanceType(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreVoiceGuidanceType fromValue(int value) {
    switch (value) {
      case 0: return APPROACHINGMANEUVER;
      case 1: return ATMANEUVER;
      case 2: return APPROACHINGDESTINATION;
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreVoiceGuidanceType.values()");
    }
  }
}

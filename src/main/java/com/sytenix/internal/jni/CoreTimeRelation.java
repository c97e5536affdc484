/*
 * Maps the integer codes exchanged with native code to time-relation constants and back.
 */
package com.sytenix.internal.jni;

/**
 * How a time extent relates to another in time filtering.
 */
public enum CoreTimeRelation {
  UNKNOWN(-1),
  OVERLAPS(0),
  AFTERSTARTOVERLAPSEND(1),
  OVERLAPSSTARTWITHINEND(2);

  private final int mValue;

  CoreTimeRelation(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  /**
   * Linear search over values(); for example, 1 yields AFTERSTARTOVERLAPSEND, while 3 matches
   * nothing and throws UnsupportedOperationException.
   */
  public static CoreTimeRelation fromValue(int value) {
    for (CoreTimeRelation v : values()) {
      if (v.mValue == value) {
        return v;
      }
    }
    throw new UnsupportedOperationException("Value " + value + " not found in CoreTimeRelation.values()");
  }
}

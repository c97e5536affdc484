/*
 * Maps segment kinds to native integer codes, with UNKNOWN at -1; fromValue scans values() for the
 * matching code.
 */
package com.sytenix.internal.jni;

/**
 * The types of segment of a part.
 */
public enum CoreSegmentType {
  UNKNOWN(-1),
  LINESEGMENT(0),
  CUBICBEZIERSEGMENT(1),
  ELLIPTICARCSEGMENT(2);

  private final int mValue;

  CoreSegmentType(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreSegmentType fromValue(int value) {
    for (CoreSegmentType v : values()) {
      if (v.mValue == value) {
        return v;
      }
    }
    // Reached only when no constant has the code, for example 3 or -2.
    throw new UnsupportedOperationException("Value " + value + " not found in CoreSegmentType.values()");
  }
}

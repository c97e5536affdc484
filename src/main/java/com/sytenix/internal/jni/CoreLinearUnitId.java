/*
 * Maps native linear-unit codes 0 to 9 to Java constants and back; getValue gives the code that is
 * sent to native methods.
 */
package com.sytenix.internal.jni;

/**
 * The predefined linear units; OTHER is any other unit.
 */
public enum CoreLinearUnitId {
  OTHER(0),
  CENTIMETERS(1),
  FEET(2),
  INCHES(3),
  KILOMETERS(4),
  METERS(5),
  MILES(6),
  MILLIMETERS(7),
  NAUTICALMILES(8),
  YARDS(9);

  private final int mValue;

  CoreLinearUnitId(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  /**
   * Scans values() in order, so fromValue(5) returns METERS, while 10 or -1 matches nothing and
   * throws.
   */
  public static CoreLinearUnitId fromValue(int value) {
    for (CoreLinearUnitId v : values()) {
      if (v.mValue == value) {
        return v;
      }
    }
    throw new UnsupportedOperationException("Value " + value + " not found in CoreLinearUnitId.values()");
  }
}

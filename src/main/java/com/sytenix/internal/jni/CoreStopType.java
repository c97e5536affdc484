/*
 * Maps STOP, WAYPOINT and RESTBREAK to codes 0, 1 and 2 for native calls. CoreStop converts its
 * stop type through fromValue, and any other code throws.
 */
package com.sytenix.internal.jni;

public enum CoreStopType {
  STOP(0), WAYPOINT(1), RESTBREAK(2);

  private final int mValue;

  CoreStopType(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreStopType fromValue(int value) {
    switch (value) {
      case 0: return STOP;
      case 1: return WAYPOINT;
      case 2: return RESTBREAK;
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreStopType.values()");
    }
  }
}

package com.sytenix.internal.jni;

public enum CoreLineOfSightTargetVisibility {
  VISIBLE(0), OBSTRUCTED(1), UNKNOWN(2);

  private final int mValue;

  CoreLineOfSightTargetVisibility(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreLineOfSightTargetVisibility fromValue(int value) {
    switch (value) {
      case 0: return VISIBLE;
      case 1: return OBSTRUCTED;
      case 2: return UNKNOWN;
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreLineOfSightTargetVisibility.values()");
    }
  }
}

/*
 * Only LOCATIONGEOTRIGGERFEED, code 0, exists. fromValue switches on the integer, returns that
 * constant for 0 and throws UnsupportedOperationException otherwise.
 */
package com.sytenix.internal.jni;

public enum CoreGeotriggerFeedType {
  LOCATIONGEOTRIGGERFEED(0);

  private final int mValue;

  CoreGeotriggerFeedType(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreGeotriggerFeedType fromValue(int value) {
    switch (value) {
      case 0: return LOCATIONGEOTRIGGERFEED;
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreGeotriggerFeedType.values()");
    }
  }
}

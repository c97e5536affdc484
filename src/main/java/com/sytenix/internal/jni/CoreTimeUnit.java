/*
 * Maps the integer codes exchanged with native code to time units and back.
 */
package com.sytenix.internal.jni;

public enum CoreTimeUnit {
  /**
   * The codes follow alphabetical order after UNKNOWN, not unit size, so HOURS (4) sorts below
   * MILLISECONDS (5); compare units by meaning, not by getValue.
   */
  UNKNOWN(0), CENTURIES(1), DAYS(2), DECADES(3), HOURS(4), MILLISECONDS(5), MINUTES(6), MONTHS(7), SECONDS(8), WEEKS(9), YEARS(10);

  private final int mValue;

  CoreTimeUnit(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  /**
   * The switch mirrors the constructor codes one for one; adding a constant means adding a case
   * here too, or fromValue will throw for it.
   */
  public static CoreTimeUnit fromValue(int value) {
    switch (value) {
      case 0: return UNKNOWN;
      case 1: return CENTURIES;
      case 2: return DAYS;
      case 3: return DECADES;
      case 4: return HOURS;
      case 5: return MILLISECONDS;
      case 6: return MINUTES;
      case 7: return MONTHS;
      case 8: return SECONDS;
      case 9: return WEEKS;
      case 10: return YEARS;
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreTimeUnit.values()");
    }
  }
}

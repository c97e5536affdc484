/*
 * Codes DEGREESMINUTESSECONDS as 0 and DECIMALDEGREES as 1, the reverse of
 * CoreLatitudeLongitudeFormat's numbering; fromValue throws UnsupportedOperationException on codes
 * other than 0 and 1.
 */
package com.sytenix.internal.jni;

public enum CoreLatitudeLongitudeGridLabelFormat {
  DEGREESMINUTESSECONDS(0), DECIMALDEGREES(1);

  private final int mValue;

  CoreLatitudeLongitudeGridLabelFormat(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreLatitudeLongitudeGridLabelFormat fromValue(int value) {
    switch (value) {
      case 0: return DEGREESMINUTESSECONDS;
      case 1: return DECIMALDEGREES;
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreLatitudeLongitudeGridLabelFormat.values()");
    }
  }
}

/*
 * Gives the latitude-longitude notations the codes 0 to 2.
 */
package com.sytenix.internal.jni;

/**
 * The notations of latitude-longitude coordinates.
 */
public enum CoreLatitudeLongitudeFormat {
  DECIMALDEGREES(0),
  DEGREESDECIMALMINUTES(1),
  DEGREESMINUTESSECONDS(2);

  private final int mValue;

  CoreLatitudeLongitudeFormat(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  /**
   * Scans values() one by one, and values() builds a new array on each call; DECIMALDEGREES is 0
   * here but 1 in CoreLatitudeLongitudeGridLabelFormat, so codes do not carry over between them.
   */
  public static CoreLatitudeLongitudeFormat fromValue(int value) {
    for (CoreLatitudeLongitudeFormat v : values()) {
      if (v.mValue == value) {
        return v;
      }
    }
    throw new UnsupportedOperationException("Value " + value + " not found in CoreLatitudeLongitudeFormat.values()");
  }
}

package com.sytenix.internal.jni;

/**
 * Licence levels. Value 0 is LITE, the lowest level: a core that answers 0 grants nothing more.
 */
public enum CoreLicenseLevel {
  LITE(0),
  BASIC(1),
  STANDARD(2),
  ADVANCED(3),
  DEVELOPER(4);

  private final int mValue;

  CoreLicenseLevel(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreLicenseLevel fromValue(int value) {
    CoreLicenseLevel ret = null;
    switch (value) {
      case 0:
        ret = LITE;
        break;
      case 1:
        ret = BASIC;
        break;
      case 2:
        ret = STANDARD;
        break;
      case 3:
        ret = ADVANCED;
        break;
      case 4:
        ret = DEVELOPER;
        break;
      default:
        throw new UnsupportedOperationException("Value " + value + " not found in CoreLicenseLevel.values()");
    }
    return ret;
  }
}

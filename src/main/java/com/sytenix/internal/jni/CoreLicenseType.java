package com.sytenix.internal.jni;

/**
 * How the runtime was licensed. DEVELOPER (value 0) is the type of a runtime that no key licensed.
 */
public enum CoreLicenseType {
  DEVELOPER(0),
  NAMEDUSER(1),
  LICENSEKEY(2);

  private final int mValue;

  CoreLicenseType(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreLicenseType fromValue(int value) {
    CoreLicenseType ret = null;
    switch (value) {
      case 0:
        ret = DEVELOPER;
        break;
      case 1:
        ret = NAMEDUSER;
        break;
      case 2:
        ret = LICENSEKEY;
        break;
      default:
        throw new UnsupportedOperationException("Value " + value + " not found in CoreLicenseType.values()");
    }
    return ret;
  }
}

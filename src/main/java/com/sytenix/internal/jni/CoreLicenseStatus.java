package com.sytenix.internal.jni;

/**
 * Status of a licence or of a licence request. Value 0 is INVALID: a core that answers 0 refuses.
 */
public enum CoreLicenseStatus {
  INVALID(0),
  EXPIRED(1),
  LOGINREQUIRED(2),
  VALID(3);

  private final int mValue;

  CoreLicenseStatus(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreLicenseStatus fromValue(int value) {
    CoreLicenseStatus ret = null;
    switch (value) {
      case 0:
        ret = INVALID;
        break;
      case 1:
        ret = EXPIRED;
        break;
      case 2:
        ret = LOGINREQUIRED;
        break;
      case 3:
        ret = VALID;
        break;
      default:
        throw new UnsupportedOperationException("Value " + value + " not found in CoreLicenseStatus.values()");
    }
    return ret;
  }
}

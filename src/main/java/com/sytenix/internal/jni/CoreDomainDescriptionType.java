/*
 * Translates the integer codes native code uses for domain description kinds into enum constants
 * and back.
 */
package com.sytenix.internal.jni;

public enum CoreDomainDescriptionType {
  UNKNOWN(0), CODEDVALUEDOMAINDESCRIPTION(1), RANGEDOMAINDESCRIPTION(2);

  private final int mValue;

  CoreDomainDescriptionType(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreDomainDescriptionType fromValue(int value) {
    switch (value) {
      case 0: return UNKNOWN;
      case 1: return CODEDVALUEDOMAINDESCRIPTION;
      case 2: return RANGEDOMAINDESCRIPTION;
      // Any code outside 0 to 2 throws; for example, fromValue(3) raises
      // UnsupportedOperationException.
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreDomainDescriptionType.values()");
    }
  }
}

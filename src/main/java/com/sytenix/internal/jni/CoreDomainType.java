/*
 * Translates the integer codes native code uses for domain kinds into enum constants and back.
 */
package com.sytenix.internal.jni;

public enum CoreDomainType {
  UNKNOWN(0), CODEDVALUEDOMAIN(1), INHERITEDDOMAIN(2), RANGEDOMAIN(3);

  private final int mValue;

  CoreDomainType(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreDomainType fromValue(int value) {
    switch (value) {
      case 0: return UNKNOWN;
      case 1: return CODEDVALUEDOMAIN;
      case 2: return INHERITEDDOMAIN;
      case 3: return RANGEDOMAIN;
      // Codes outside 0 to 3 throw; for example, fromValue(4) raises
      // UnsupportedOperationException.
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreDomainType.values()");
    }
  }
}

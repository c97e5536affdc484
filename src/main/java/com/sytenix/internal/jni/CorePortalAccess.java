/*
 * Maps the portal access levels to the integers exchanged with native code; getValue gives the
 * integer and fromValue turns it back, rejecting anything outside 0 to 4.
 */
package com.sytenix.internal.jni;

public enum CorePortalAccess {
  PRIVATE(0), ORGANIZATION(1), PUBLIC(2), SHARED(3), UNKNOWN(4);

  private final int mValue;

  CorePortalAccess(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CorePortalAccess fromValue(int value) {
    switch (value) {
      case 0: return PRIVATE;
      case 1: return ORGANIZATION;
      case 2: return PUBLIC;
      case 3: return SHARED;
      case 4: return UNKNOWN;
      default: throw new UnsupportedOperationException("Value " + value + " not found in CorePortalAccess.values()");
    }
  }
}

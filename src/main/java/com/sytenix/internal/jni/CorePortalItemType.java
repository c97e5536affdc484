/*
 * Maps portal item types to native integers 0 to 3; fromValue reverses getValue and throws
 * UnsupportedOperationException for any other value, e.g. 4.
 */
package com.sytenix.internal.jni;

public enum CorePortalItemType {
  FEATURECOLLECTION(0), WEBMAP(1), WEBSCENE(2), UNKNOWN(3);

  private final int mValue;

  CorePortalItemType(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CorePortalItemType fromValue(int value) {
    switch (value) {
      case 0: return FEATURECOLLECTION;
      case 1: return WEBMAP;
      case 2: return WEBSCENE;
      case 3: return UNKNOWN;
      default: throw new UnsupportedOperationException("Value " + value + " not found in CorePortalItemType.values()");
    }
  }
}

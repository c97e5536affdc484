/*
 * Three change kinds coded 0 to 2; fromValue returns the matching constant and throws
 * UnsupportedOperationException for any other code.
 */
package com.sytenix.internal.jni;

public enum CoreFeatureChangeType {
  GEOMETRY(0), ATTRIBUTES(1), ATTRIBUTESANDGEOMETRY(2);

  private final int mValue;

  CoreFeatureChangeType(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreFeatureChangeType fromValue(int value) {
    switch (value) {
      case 0: return GEOMETRY;
      case 1: return ATTRIBUTES;
      case 2: return ATTRIBUTESANDGEOMETRY;
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreFeatureChangeType.values()");
    }
  }
}

/*
 * Holds one constant, INTERSECTS with code 0, so fromValue returns it for 0 and throws
 * UnsupportedOperationException for any other code.
 */
package com.sytenix.internal.jni;

public enum CoreSpatialRelationship {
  INTERSECTS(0);

  private final int mValue;

  CoreSpatialRelationship(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreSpatialRelationship fromValue(int value) {
    switch (value) {
      case 0: return INTERSECTS;
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreSpatialRelationship.values()");
    }
  }
}

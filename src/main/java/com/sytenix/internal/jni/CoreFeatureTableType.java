/*
 * Maps native table type ints 0 to 3 to the four table kinds and back.
 * CoreFeatureTable.createFromHandle uses fromValue to pick a wrapper subclass, so 2 gives
 * SERVICEFEATURETABLE, and any other int throws UnsupportedOperationException.
 */
package com.sytenix.internal.jni;

public enum CoreFeatureTableType {
  GEODATABASEFEATURETABLE(0), OGCFEATURECOLLECTIONTABLE(1), SERVICEFEATURETABLE(2), WFSFEATURETABLE(3);

  private final int mValue;

  CoreFeatureTableType(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreFeatureTableType fromValue(int value) {
    switch (value) {
      case 0: return GEODATABASEFEATURETABLE;
      case 1: return OGCFEATURECOLLECTIONTABLE;
      case 2: return SERVICEFEATURETABLE;
      case 3: return WFSFEATURETABLE;
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreFeatureTableType.values()");
    }
  }
}

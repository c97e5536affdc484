/*
 * Maps native geometry-builder type codes to constants: UNKNOWN is -1 and the five builder kinds
 * are 0 to 4.
 */
package com.sytenix.internal.jni;

/**
 * The types of geometry builder.
 */
public enum CoreGeometryBuilderType {
  UNKNOWN(-1),
  ENVELOPEBUILDER(0),
  POLYGONBUILDER(1),
  POLYLINEBUILDER(2),
  MULTIPOINTBUILDER(3),
  POINTBUILDER(4);

  private final int mValue;

  CoreGeometryBuilderType(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  /**
   * Scans values() linearly; a code with no constant, such as 5, throws
   * UnsupportedOperationException rather than returning UNKNOWN.
   */
  public static CoreGeometryBuilderType fromValue(int value) {
    for (CoreGeometryBuilderType v : values()) {
      if (v.mValue == value) {
        return v;
      }
    }
    throw new UnsupportedOperationException("Value " + value + " not found in CoreGeometryBuilderType.values()");
  }
}

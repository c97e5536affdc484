/*
 * Cardinality values mapped to native integers, starting at -1 for UNKNOWN.
 */
package com.sytenix.internal.jni;

/**
 * The cardinality of a relationship between two tables.
 */
public enum CoreRelationshipCardinality {
  UNKNOWN(-1),
  ONETOMANY(0),
  MANYTOMANY(1),
  ONETOONE(2);

  private final int mValue;

  CoreRelationshipCardinality(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  /**
   * Searches values() for a matching code, e.g. fromValue(-1) returns UNKNOWN and fromValue(3)
   * throws UnsupportedOperationException.
   */
  public static CoreRelationshipCardinality fromValue(int value) {
    for (CoreRelationshipCardinality v : values()) {
      if (v.mValue == value) {
        return v;
      }
    }
    throw new UnsupportedOperationException("Value " + value + " not found in CoreRelationshipCardinality.values()");
  }
}

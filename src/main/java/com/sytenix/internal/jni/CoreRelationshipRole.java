/*
 * Role codes start at -1 for UNKNOWN; fromValue searches values(), so fromValue(1) returns ORIGIN
 * and fromValue(2) throws UnsupportedOperationException.
 */
package com.sytenix.internal.jni;

/**
 * The role of a table in a relationship.
 */
public enum CoreRelationshipRole {
  UNKNOWN(-1),
  DESTINATION(0),
  ORIGIN(1);

  private final int mValue;

  CoreRelationshipRole(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreRelationshipRole fromValue(int value) {
    for (CoreRelationshipRole v : values()) {
      if (v.mValue == value) {
        return v;
      }
    }
    throw new UnsupportedOperationException("Value " + value + " not found in CoreRelationshipRole.values()");
  }
}

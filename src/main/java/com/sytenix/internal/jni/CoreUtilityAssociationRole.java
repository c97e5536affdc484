/*
 * Maps association roles to codes 0 to 2 through an explicit switch; codes come from mValue, not
 * ordinal(), so fromValue(2) gives STRUCTURE and 3 throws UnsupportedOperationException.
 */
package com.sytenix.internal.jni;

public enum CoreUtilityAssociationRole {
  CONTAINER(0), NONE(1), STRUCTURE(2);

  private final int mValue;

  CoreUtilityAssociationRole(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreUtilityAssociationRole fromValue(int value) {
    switch (value) {
      case 0: return CONTAINER;
      case 1: return NONE;
      case 2: return STRUCTURE;
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreUtilityAssociationRole.values()");
    }
  }
}

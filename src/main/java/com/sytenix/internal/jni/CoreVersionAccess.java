/*
 * Pairs three access levels with native codes 0 to 2. fromValue scans values() linearly, so
 * fromValue(2) returns PRIVATE and an unknown code throws.
 */
package com.sytenix.internal.jni;

/**
 * Who can see and change a branch version.
 */
public enum CoreVersionAccess {
  PUBLIC(0),
  PROTECTED(1),
  PRIVATE(2);

  private final int mValue;

  CoreVersionAccess(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreVersionAccess fromValue(int value) {
    for (CoreVersionAccess v : values()) {
      if (v.mValue == value) {
        return v;
      }
    }
    throw new UnsupportedOperationException("Value " + value + " not found in CoreVersionAccess.values()");
  }
}

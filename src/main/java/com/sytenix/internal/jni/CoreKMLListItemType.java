/*
 * Maps the native codes 0 to 4 to KML list item kinds, and getValue gives each kind's code back.
 */
package com.sytenix.internal.jni;

public enum CoreKMLListItemType {
  CHECK(0), CHECKHIDECHILDREN(1), CHECKOFFONLY(2), RADIOFOLDER(3), UNKNOWN(4);

  private final int mValue;

  CoreKMLListItemType(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreKMLListItemType fromValue(int value) {
    // For example, fromValue(3) returns RADIOFOLDER, and 5 throws UnsupportedOperationException.
    switch (value) {
      case 0: return CHECK;
      case 1: return CHECKHIDECHILDREN;
      case 2: return CHECKOFFONLY;
      case 3: return RADIOFOLDER;
      case 4: return UNKNOWN;
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreKMLListItemType.values()");
    }
  }
}

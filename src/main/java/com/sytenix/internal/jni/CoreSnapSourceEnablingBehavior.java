/*
 * Maps PRESERVE to 0 and SETFROMRULES to 1 for native calls. fromValue reverses that mapping and
 * throws UnsupportedOperationException for any other code.
 */
package com.sytenix.internal.jni;

public enum CoreSnapSourceEnablingBehavior {
  PRESERVE(0), SETFROMRULES(1);

  private final int mValue;

  CoreSnapSourceEnablingBehavior(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreSnapSourceEnablingBehavior fromValue(int value) {
    switch (value) {
      case 0: return PRESERVE;
      case 1: return SETFROMRULES;
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreSnapSourceEnablingBehavior.values()");
    }
  }
}

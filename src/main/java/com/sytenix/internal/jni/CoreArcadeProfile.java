/*
 * Maps native profile codes to constants and back; fromValue has no case, so each code reaches
 * default and throws UnsupportedOperationException.
 */
package com.sytenix.internal.jni;

public enum CoreArcadeProfile {
  ;

  private final int mValue;

  CoreArcadeProfile(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreArcadeProfile fromValue(int value) {
    switch (value) {
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreArcadeProfile.values()");
    }
  }
}

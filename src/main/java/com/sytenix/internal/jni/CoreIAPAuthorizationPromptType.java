/*
 * Maps each prompt choice to a native code, from UNSPECIFIED at 0 to SELECTACCOUNT at 4.
 */
package com.sytenix.internal.jni;

/**
 * How the identity-aware proxy sign-in page prompts the user.
 */
public enum CoreIAPAuthorizationPromptType {
  UNSPECIFIED(0),
  NONE(1),
  LOGIN(2),
  CONSENT(3),
  SELECTACCOUNT(4);

  private final int mValue;

  CoreIAPAuthorizationPromptType(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreIAPAuthorizationPromptType fromValue(int value) {
    // Tries each constant in declaration order and throws UnsupportedOperationException when none
    // matches, for example for 5.
    for (CoreIAPAuthorizationPromptType v : values()) {
      if (v.mValue == value) {
        return v;
      }
    }
    throw new UnsupportedOperationException("Value " + value + " not found in CoreIAPAuthorizationPromptType.values()");
  }
}

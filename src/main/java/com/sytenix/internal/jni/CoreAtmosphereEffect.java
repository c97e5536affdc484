/*
 * Maps native atmosphere effect codes to constants and back; fromValue has no case, so each code
 * reaches default and throws UnsupportedOperationException.
 */
package com.sytenix.internal.jni;

public enum CoreAtmosphereEffect {
  ;

  private final int mValue;

  CoreAtmosphereEffect(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreAtmosphereEffect fromValue(int value) {
    switch (value) {
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreAtmosphereEffect.values()");
    }
  }
}

/*
 * Declares no constants, so the enum has no values and fromValue reaches only its default branch,
 * throwing for every code.
 */
package com.sytenix.internal.jni;

public enum CoreLocationStatus {
  ;

  private final int mValue;

  CoreLocationStatus(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreLocationStatus fromValue(int value) {
    switch (value) {

      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreLocationStatus.values()");
    }
  }
}

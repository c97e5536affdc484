/*
 * Declares no constants, so fromValue throws UnsupportedOperationException for every code,
 * including codes passed in by CoreSublayerSource.getObjectType.
 */
package com.sytenix.internal.jni;

public enum CoreSublayerSourceType {
  ;

  private final int mValue;

  CoreSublayerSourceType(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreSublayerSourceType fromValue(int value) {
    switch (value) {
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreSublayerSourceType.values()");
    }
  }
}

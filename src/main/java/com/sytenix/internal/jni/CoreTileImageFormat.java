/*
 * Enum for native integer codes that declares no constants, so fromValue reaches only its default
 * branch and throws for every value.
 */
package com.sytenix.internal.jni;

public enum CoreTileImageFormat {
  ;

  private final int mValue;

  CoreTileImageFormat(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreTileImageFormat fromValue(int value) {
    switch (value) {
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreTileImageFormat.values()");
    }
  }
}

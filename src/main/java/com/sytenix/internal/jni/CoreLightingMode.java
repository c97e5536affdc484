package com.sytenix.internal.jni;

public enum CoreLightingMode {
  ;

  private final int mValue;

  CoreLightingMode(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreLightingMode fromValue(int value) {
    switch (value) {
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreLightingMode.values()");
    }
  }
}

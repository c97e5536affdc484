package com.sytenix.internal.jni;

public enum CoreLayerType {
  ;

  private final int mValue;

  CoreLayerType(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreLayerType fromValue(int value) {
    switch (value) {
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreLayerType.values()");
    }
  }
}

package com.sytenix.internal.jni;

public enum CoreFeatureObjectType {
  ;

  private final int mValue;

  CoreFeatureObjectType(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreFeatureObjectType fromValue(int value) {
    switch (value) {
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreFeatureObjectType.values()");
    }
  }
}

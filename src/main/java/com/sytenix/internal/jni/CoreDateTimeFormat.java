package com.sytenix.internal.jni;

public enum CoreDateTimeFormat {
  ;

  private final int mValue;

  CoreDateTimeFormat(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreDateTimeFormat fromValue(int value) {
    switch (value) {
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreDateTimeFormat.values()");
    }
  }
}

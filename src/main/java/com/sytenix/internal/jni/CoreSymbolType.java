package com.sytenix.internal.jni;

public enum CoreSymbolType {
  ;

  private final int mValue;

  CoreSymbolType(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreSymbolType fromValue(int value) {
    switch (value) {
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreSymbolType.values()");
    }
  }
}

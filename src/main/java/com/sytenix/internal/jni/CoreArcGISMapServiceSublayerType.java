/*
 * Maps native integer codes to enum constants and back; fromValue has no case, so each code it
 * gets reaches default and throws UnsupportedOperationException naming that code.
 */
package com.sytenix.internal.jni;

public enum CoreArcGISMapServiceSublayerType {
  ;

  private final int mValue;

  CoreArcGISMapServiceSublayerType(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreArcGISMapServiceSublayerType fromValue(int value) {
    switch (value) {
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreArcGISMapServiceSublayerType.values()");
    }
  }
}

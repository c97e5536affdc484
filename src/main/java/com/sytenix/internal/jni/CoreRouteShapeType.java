/*
 * Declares no constants, so every int passed to fromValue ends in UnsupportedOperationException.
 */
package com.sytenix.internal.jni;

public enum CoreRouteShapeType {
  ;

  private final int mValue;

  CoreRouteShapeType(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreRouteShapeType fromValue(int value) {
    switch (value) {
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreRouteShapeType.values()");
    }
  }
}

/*
 * Single-constant enum that maps SYNCHRONOUSEXECUTE to native code 0. fromValue returns it for 0
 * and throws UnsupportedOperationException for any other integer.
 */
package com.sytenix.internal.jni;

public enum CoreGeoprocessingExecutionType {
  SYNCHRONOUSEXECUTE(0);

  private final int mValue;

  CoreGeoprocessingExecutionType(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreGeoprocessingExecutionType fromValue(int value) {
    switch (value) {
      case 0: return SYNCHRONOUSEXECUTE;
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreGeoprocessingExecutionType.values()");
    }
  }
}

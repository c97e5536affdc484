/*
 * Maps the core's integer codes to data source kinds: getValue gives the code, and fromValue turns
 * 0 or 1 back into a constant.
 */
package com.sytenix.internal.jni;

public enum CoreDynamicEntityDataSourceType {
  ARCGISSTREAMSERVICE(0), DYNAMICENTITYDATASOURCE(1);

  private final int mValue;

  CoreDynamicEntityDataSourceType(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreDynamicEntityDataSourceType fromValue(int value) {
    switch (value) {
      case 0: return ARCGISSTREAMSERVICE;
      case 1: return DYNAMICENTITYDATASOURCE;
      // Any other code, such as 2 or -1, throws instead of returning null.
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreDynamicEntityDataSourceType.values()");
    }
  }
}

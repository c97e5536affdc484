/*
 * Maps integer codes to enum constants; because no constants are declared, fromValue throws
 * UnsupportedOperationException for every code it is given.
 */
package com.sytenix.internal.jni;

public enum CoreAggregateStatisticType {
  ;

  private final int mValue;

  CoreAggregateStatisticType(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreAggregateStatisticType fromValue(int value) {
    switch (value) {
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreAggregateStatisticType.values()");
    }
  }
}

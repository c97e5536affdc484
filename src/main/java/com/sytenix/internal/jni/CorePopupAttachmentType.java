/*
 * Pairs each constant with an int code that getValue returns; fromValue reverses this mapping and
 * throws UnsupportedOperationException, naming the value, for any code that has no case.
 */
package com.sytenix.internal.jni;

public enum CorePopupAttachmentType {
  ;

  private final int mValue;

  CorePopupAttachmentType(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CorePopupAttachmentType fromValue(int value) {
    switch (value) {
      default: throw new UnsupportedOperationException("Value " + value + " not found in CorePopupAttachmentType.values()");
    }
  }
}

/*
 * Maps the native integer for an attachments input kind to an enum. Only 0 is known, and fromValue
 * throws UnsupportedOperationException for any other value.
 */
package com.sytenix.internal.jni;

public enum CoreAttachmentsFormInputType {
  DEFAULTATTACHMENTSFORMINPUT(0);

  private final int mValue;

  CoreAttachmentsFormInputType(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreAttachmentsFormInputType fromValue(int value) {
    switch (value) {
      case 0: return DEFAULTATTACHMENTSFORMINPUT;
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreAttachmentsFormInputType.values()");
    }
  }
}

/*
 * Maps native attachment-type codes 0 to 4 to constants in declared order; fromValue(4) returns
 * VIDEO, and 5 throws UnsupportedOperationException with the value in its message.
 */
package com.sytenix.internal.jni;

public enum CoreFormAttachmentType {
  AUDIO(0), DOCUMENT(1), IMAGE(2), OTHER(3), VIDEO(4);

  private final int mValue;

  CoreFormAttachmentType(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreFormAttachmentType fromValue(int value) {
    switch (value) {
      case 0: return AUDIO;
      case 1: return DOCUMENT;
      case 2: return IMAGE;
      case 3: return OTHER;
      case 4: return VIDEO;
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreFormAttachmentType.values()");
    }
  }
}

/*
 * Maps native sync-direction codes to constants and back: 0 is BIDIRECTIONAL, 1 NONE, 2 UPLOAD;
 * fromValue(3) or any other code throws UnsupportedOperationException naming it.
 */
package com.sytenix.internal.jni;

public enum CoreAttachmentSyncDirection {
  BIDIRECTIONAL(0), NONE(1), UPLOAD(2);

  private final int mValue;

  CoreAttachmentSyncDirection(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreAttachmentSyncDirection fromValue(int value) {
    switch (value) {
      case 0: return BIDIRECTIONAL;
      case 1: return NONE;
      case 2: return UPLOAD;
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreAttachmentSyncDirection.values()");
    }
  }
}

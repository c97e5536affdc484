/*
 * Maps the native ints 0 to 3 to the four layer attachment return options; getValue gives the int
 * back.
 */
package com.sytenix.internal.jni;

public enum CoreReturnLayerAttachmentOption {
  NONE(0), ALLLAYERS(1), READONLYLAYERS(2), EDITABLELAYERS(3);

  private final int mValue;

  CoreReturnLayerAttachmentOption(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreReturnLayerAttachmentOption fromValue(int value) {
    // For example, 2 gives READONLYLAYERS, and any value outside 0 to 3 throws
    // UnsupportedOperationException.
    switch (value) {
      case 0: return NONE;
      case 1: return ALLLAYERS;
      case 2: return READONLYLAYERS;
      case 3: return EDITABLELAYERS;
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreReturnLayerAttachmentOption.values()");
    }
  }
}

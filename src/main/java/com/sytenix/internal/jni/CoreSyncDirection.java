/*
 * Sync direction codes for native calls are NONE 0, DOWNLOAD 1, UPLOAD 2 and BIDIRECTIONAL 3;
 * CoreSyncGeodatabaseParameters reads and writes them.
 */
package com.sytenix.internal.jni;

public enum CoreSyncDirection {
  NONE(0), DOWNLOAD(1), UPLOAD(2), BIDIRECTIONAL(3);

  private final int mValue;

  CoreSyncDirection(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreSyncDirection fromValue(int value) {
    switch (value) {
      case 0: return NONE;
      case 1: return DOWNLOAD;
      case 2: return UPLOAD;
      case 3: return BIDIRECTIONAL;
      // Any code outside 0 to 3 throws.
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreSyncDirection.values()");
    }
  }
}

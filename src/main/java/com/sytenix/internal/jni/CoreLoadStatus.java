/*
 * Translates native load-status codes 0 to 4 into constants, and back again through getValue.
 */
package com.sytenix.internal.jni;

public enum CoreLoadStatus {
  NOTLOADED(0), LOADING(1), LOADED(2), FAILEDTOLOAD(3), UNKNOWN(4);

  private final int mValue;

  CoreLoadStatus(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  /**
   * Each code maps by an explicit case, so fromValue(2) is LOADED; any code outside 0 to 4 throws.
   */
  public static CoreLoadStatus fromValue(int value) {
    switch (value) {
      case 0: return NOTLOADED;
      case 1: return LOADING;
      case 2: return LOADED;
      case 3: return FAILEDTOLOAD;
      case 4: return UNKNOWN;
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreLoadStatus.values()");
    }
  }
}

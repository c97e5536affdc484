/*
 * Maps native connection codes 0 to 3 to DISCONNECTED, CONNECTING, CONNECTED and FAILED. fromValue
 * reverses getValue, so 3 gives FAILED, and any other code throws.
 */
package com.sytenix.internal.jni;

public enum CoreConnectionStatus {
  DISCONNECTED(0), CONNECTING(1), CONNECTED(2), FAILED(3);

  private final int mValue;

  CoreConnectionStatus(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreConnectionStatus fromValue(int value) {
    switch (value) {
      case 0: return DISCONNECTED;
      case 1: return CONNECTING;
      case 2: return CONNECTED;
      case 3: return FAILED;
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreConnectionStatus.values()");
    }
  }
}

/*
 * Encodes each request kind as a native integer from 0 to 3.
 */
package com.sytenix.internal.jni;

/**
 * The HTTP operations the core asks for.
 */
public enum CoreHTTPOperation {
  GET(0),
  POST(1),
  RAWPOST(2),
  MULTIPARTPOST(3);

  private final int mValue;

  CoreHTTPOperation(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreHTTPOperation fromValue(int value) {
    // Linear lookup over values(). A code with no constant, such as 7, throws
    // UnsupportedOperationException.
    for (CoreHTTPOperation v : values()) {
      if (v.mValue == value) {
        return v;
      }
    }
    throw new UnsupportedOperationException("Value " + value + " not found in CoreHTTPOperation.values()");
  }
}

/*
 * Maps the native request type ints 0, 1 and 2 to constants. CoreRequest.createFromHandle switches
 * on the result to pick a wrapper class.
 */
package com.sytenix.internal.jni;

/**
 * The kinds of request the core sends through the client.
 */
public enum CoreRequestType {
  REQUEST(0),
  FILEREQUEST(1),
  TILEREQUEST(2);

  private final int mValue;

  CoreRequestType(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreRequestType fromValue(int value) {
    // Linear scan of values(): for example, 2 matches TILEREQUEST, while 3 matches nothing and
    // throws.
    for (CoreRequestType v : values()) {
      if (v.mValue == value) {
        return v;
      }
    }
    throw new UnsupportedOperationException("Value " + value + " not found in CoreRequestType.values()");
  }
}

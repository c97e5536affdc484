/*
 * Maps the native codes 0 to 5 to tour playback states, and getValue gives each state's code back.
 */
package com.sytenix.internal.jni;

public enum CoreKMLTourStatus {
  NOTINITIALIZED(0), INITIALIZING(1), INITIALIZED(2), PLAYING(3), PAUSED(4), COMPLETED(5);

  private final int mValue;

  CoreKMLTourStatus(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreKMLTourStatus fromValue(int value) {
    // For example, fromValue(3) returns PLAYING, and 6 throws UnsupportedOperationException.
    switch (value) {
      case 0: return NOTINITIALIZED;
      case 1: return INITIALIZING;
      case 2: return INITIALIZED;
      case 3: return PLAYING;
      case 4: return PAUSED;
      case 5: return COMPLETED;
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreKMLTourStatus.values()");
    }
  }
}

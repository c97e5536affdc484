/*
 * Gives the four line-connection choices the int codes 0 to 3.
 */
package com.sytenix.internal.jni;

public enum CoreLabelLineConnection {
  AUTOMATIC(0), MINIMIZELABELS(1), NONE(2), UNAMBIGUOUSLABELS(3);

  private final int mValue;

  CoreLabelLineConnection(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  /**
   * Maps a code back to its constant; a code such as 4 reaches the default branch and throws
   * UnsupportedOperationException.
   */
  public static CoreLabelLineConnection fromValue(int value) {
    switch (value) {
      case 0: return AUTOMATIC;
      case 1: return MINIMIZELABELS;
      case 2: return NONE;
      case 3: return UNAMBIGUOUSLABELS;
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreLabelLineConnection.values()");
    }
  }
}

/*
 * Names animation easing curves and their integer codes, 0 through 6 in declaration order.
 */
package com.sytenix.internal.jni;

public enum CoreAnimationCurve {
  LINEAR(0), EASEINQUAD(1), EASEOUTQUAD(2), EASEINOUTQUAD(3), EASEINCUBIC(4), EASEOUTCUBIC(5), EASEINOUTCUBIC(6);

  private final int mValue;

  CoreAnimationCurve(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  /**
   * Inverse of getValue: for example, 5 returns EASEOUTCUBIC, while 7 or any negative code throws
   * UnsupportedOperationException.
   */
  public static CoreAnimationCurve fromValue(int value) {
    switch (value) {
      case 0: return LINEAR;
      case 1: return EASEINQUAD;
      case 2: return EASEOUTQUAD;
      case 3: return EASEINOUTQUAD;
      case 4: return EASEINCUBIC;
      case 5: return EASEOUTCUBIC;
      case 6: return EASEINOUTCUBIC;
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreAnimationCurve.values()");
    }
  }
}

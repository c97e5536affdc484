/*
 * Maps scene location visibility states to integer codes 0 to 4; getValue gives a constant's code
 * and fromValue turns a code back into its constant.
 */
package com.sytenix.internal.jni;

public enum CoreSceneLocationVisibility {
  VISIBLE(0), HIDDENBYBASESURFACE(1), HIDDENBYEARTH(2), HIDDENBYELEVATION(3), NOTONSCREEN(4);

  private final int mValue;

  CoreSceneLocationVisibility(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreSceneLocationVisibility fromValue(int value) {
    switch (value) {
      case 0: return VISIBLE;
      case 1: return HIDDENBYBASESURFACE;
      case 2: return HIDDENBYEARTH;
      case 3: return HIDDENBYELEVATION;
      case 4: return NOTONSCREEN;
      // A code outside 0 to 4, for example 5, throws UnsupportedOperationException rather than
      // returning null.
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreSceneLocationVisibility.values()");
    }
  }
}

/*
 * The modes carry native codes 0, 1 and 2.
 */
package com.sytenix.internal.jni;

/**
 * How the text of a service is antialiased.
 */
public enum CoreTextAntialiasingMode {
  NONE(0),
  NORMAL(1),
  FORCE(2);

  private final int mValue;

  CoreTextAntialiasingMode(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreTextAntialiasingMode fromValue(int value) {
    // A linear scan over values() compares stored codes, so adding a constant needs no change
    // here; a miss falls through to the throw.
    for (CoreTextAntialiasingMode v : values()) {
      if (v.mValue == value) {
        return v;
      }
    }
    throw new UnsupportedOperationException("Value " + value + " not found in CoreTextAntialiasingMode.values()");
  }
}

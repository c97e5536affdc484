/*
 * Maps native integer codes to effect types; for example, code 1 gives UNKNOWN.
 */
package com.sytenix.internal.jni;

public enum CoreGeometricEffectType {
  DASHGEOMETRICEFFECT(0), UNKNOWN(1);

  private final int mValue;

  CoreGeometricEffectType(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreGeometricEffectType fromValue(int value) {
    // Codes 0 and 1 are the only valid inputs; for example, 2 throws UnsupportedOperationException
    // with the value in its message.
    switch (value) {
      case 0: return DASHGEOMETRICEFFECT;
      case 1: return UNKNOWN;
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreGeometricEffectType.values()");
    }
  }
}

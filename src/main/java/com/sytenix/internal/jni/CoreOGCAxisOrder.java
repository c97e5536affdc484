/*
 * Maps three axis order choices to the int codes the native layer uses and back again; fromValue
 * throws UnsupportedOperationException for any code other than 0, 1 or 2.
 */
package com.sytenix.internal.jni;

public enum CoreOGCAxisOrder {
  AUTO(0), SWAP(1), NOSWAP(2);

  private final int mValue;

  CoreOGCAxisOrder(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreOGCAxisOrder fromValue(int value) {
    switch (value) {
      case 0: return AUTO;
      case 1: return SWAP;
      case 2: return NOSWAP;
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreOGCAxisOrder.values()");
    }
  }
}

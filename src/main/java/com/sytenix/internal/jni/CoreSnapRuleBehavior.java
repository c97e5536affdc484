/*
 * Codes the three snap rule behaviours as integers 0 to 2 for native calls. fromValue(2) returns
 * RULESPREVENTSNAPPING, and codes outside that range throw.
 */
package com.sytenix.internal.jni;

public enum CoreSnapRuleBehavior {
  NONE(0), RULESLIMITSNAPPING(1), RULESPREVENTSNAPPING(2);

  private final int mValue;

  CoreSnapRuleBehavior(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreSnapRuleBehavior fromValue(int value) {
    switch (value) {
      case 0: return NONE;
      case 1: return RULESLIMITSNAPPING;
      case 2: return RULESPREVENTSNAPPING;
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreSnapRuleBehavior.values()");
    }
  }
}

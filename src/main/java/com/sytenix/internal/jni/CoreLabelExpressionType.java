/*
 * Codes the three label expression kinds as 0, 1 and 2 for native calls;
 * CoreLabelExpression.getObjectType decodes them through fromValue, which throws
 * UnsupportedOperationException on any other code.
 */
package com.sytenix.internal.jni;

public enum CoreLabelExpressionType {
  ARCADELABELEXPRESSION(0), SIMPLELABELEXPRESSION(1), WEBMAPLABELEXPRESSION(2);

  private final int mValue;

  CoreLabelExpressionType(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreLabelExpressionType fromValue(int value) {
    switch (value) {
      case 0: return ARCADELABELEXPRESSION;
      case 1: return SIMPLELABELEXPRESSION;
      case 2: return WEBMAPLABELEXPRESSION;
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreLabelExpressionType.values()");
    }
  }
}

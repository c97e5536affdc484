/*
 * Maps native form element codes to constants: each of 0 to 5 selects the constant in declared
 * order, so fromValue(2) returns GROUPFORMELEMENT. Any other code throws
 * UnsupportedOperationException naming the value.
 */
package com.sytenix.internal.jni;

public enum CoreFormElementType {
  ATTACHMENTSFORMELEMENT(0), FIELDFORMELEMENT(1), GROUPFORMELEMENT(2), TEXTFORMELEMENT(3), UNSUPPORTEDFORMELEMENT(4), UTILITYASSOCIATIONSFORMELEMENT(5);

  private final int mValue;

  CoreFormElementType(int value) {
    mValue = value;
  }

  /**
   * Returns the native code, which equals the constant's position in the declaration.
   */
  public int getValue() {
    return mValue;
  }

  public static CoreFormElementType fromValue(int value) {
    switch (value) {
      case 0: return ATTACHMENTSFORMELEMENT;
      case 1: return FIELDFORMELEMENT;
      case 2: return GROUPFORMELEMENT;
      case 3: return TEXTFORMELEMENT;
      case 4: return UNSUPPORTEDFORMELEMENT;
      case 5: return UTILITYASSOCIATIONSFORMELEMENT;
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreFormElementType.values()");
    }
  }
}

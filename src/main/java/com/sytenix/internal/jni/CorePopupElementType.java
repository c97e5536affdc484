/*
 * Maps the native int codes 0 to 8 onto popup element kinds in declaration order. getValue returns
 * the code and fromValue reverses it.
 */
package com.sytenix.internal.jni;

public enum CorePopupElementType {
  ATTACHMENTSPOPUPELEMENT(0), EXPRESSIONPOPUPELEMENT(1), FIELDSPOPUPELEMENT(2), MEDIAPOPUPELEMENT(3), RELATIONSHIPPOPUPELEMENT(4), TEXTPOPUPELEMENT(5), UNKNOWN(6), UNSUPPORTEDPOPUPELEMENT(7), UTILITYASSOCIATIONSPOPUPELEMENT(8);

  private final int mValue;

  CorePopupElementType(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  /**
   * For example, 4 returns RELATIONSHIPPOPUPELEMENT and 6 returns UNKNOWN. A code such as 9 or -1
   * throws UnsupportedOperationException instead of falling back to UNKNOWN.
   */
  public static CorePopupElementType fromValue(int value) {
    switch (value) {
      case 0: return ATTACHMENTSPOPUPELEMENT;
      case 1: return EXPRESSIONPOPUPELEMENT;
      case 2: return FIELDSPOPUPELEMENT;
      case 3: return MEDIAPOPUPELEMENT;
      case 4: return RELATIONSHIPPOPUPELEMENT;
      case 5: return TEXTPOPUPELEMENT;
      case 6: return UNKNOWN;
      case 7: return UNSUPPORTEDPOPUPELEMENT;
      case 8: return UTILITYASSOCIATIONSPOPUPELEMENT;
      default: throw new UnsupportedOperationException("Value " + value + " not found in CorePopupElementType.values()");
    }
  }
}

/*
 * Maps the native int codes 0 to 5 onto media kinds in declaration order; getValue supplies the
 * code that CorePopupMedia.setType sends to native code.
 */
package com.sytenix.internal.jni;

public enum CorePopupMediaType {
  BARCHART(0), COLUMNCHART(1), IMAGE(2), LINECHART(3), PIECHART(4), UNKNOWN(5);

  private final int mValue;

  CorePopupMediaType(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  /**
   * For example, 2 gives IMAGE and 5 gives UNKNOWN, while any other code, such as 6, throws
   * UnsupportedOperationException.
   */
  public static CorePopupMediaType fromValue(int value) {
    switch (value) {
      case 0: return BARCHART;
      case 1: return COLUMNCHART;
      case 2: return IMAGE;
      case 3: return LINECHART;
      case 4: return PIECHART;
      case 5: return UNKNOWN;
      default: throw new UnsupportedOperationException("Value " + value + " not found in CorePopupMediaType.values()");
    }
  }
}

/*
 * Converts display filter definition kinds between constants and native codes: manual is 0, scale
 * is 1, unknown is 2.
 */
package com.sytenix.internal.jni;

public enum CoreDisplayFilterDefinitionType {
  MANUALDISPLAYFILTERDEFINITION(0), SCALEDISPLAYFILTERDEFINITION(1), UNKNOWN(2);

  private final int mValue;

  CoreDisplayFilterDefinitionType(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  /**
   * UNKNOWN is an ordinary constant for code 2, so codes outside 0 to 2 still throw instead of
   * mapping to it.
   */
  public static CoreDisplayFilterDefinitionType fromValue(int value) {
    switch (value) {
      case 0: return MANUALDISPLAYFILTERDEFINITION;
      case 1: return SCALEDISPLAYFILTERDEFINITION;
      case 2: return UNKNOWN;
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreDisplayFilterDefinitionType.values()");
    }
  }
}

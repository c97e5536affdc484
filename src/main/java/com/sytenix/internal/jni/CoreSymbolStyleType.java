/*
 * Translates style kinds to native codes: dictionary style 0, plain style 1, UNKNOWN 2; other
 * codes throw in fromValue.
 */
package com.sytenix.internal.jni;

public enum CoreSymbolStyleType {
  DICTIONARYSYMBOLSTYLE(0), SYMBOLSTYLE(1), UNKNOWN(2);

  private final int mValue;

  CoreSymbolStyleType(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreSymbolStyleType fromValue(int value) {
    switch (value) {
      case 0: return DICTIONARYSYMBOLSTYLE;
      case 1: return SYMBOLSTYLE;
      case 2: return UNKNOWN;
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreSymbolStyleType.values()");
    }
  }
}

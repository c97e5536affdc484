/*
 * Maps five symbol kinds to native codes 0 through 4; CoreSymbol.getObjectType decodes its native
 * integer through fromValue.
 */
package com.sytenix.internal.jni;

public enum CoreSymbolType {
  SIMPLEFILLSYMBOL(0), PICTUREFILLSYMBOL(1), SIMPLELINESYMBOL(2), MODELSCENESYMBOL(3), SIMPLEMARKERSCENESYMBOL(4);

  private final int mValue;

  CoreSymbolType(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreSymbolType fromValue(int value) {
    switch (value) {
      case 0: return SIMPLEFILLSYMBOL;
      case 1: return PICTUREFILLSYMBOL;
      case 2: return SIMPLELINESYMBOL;
      case 3: return MODELSCENESYMBOL;
      case 4: return SIMPLEMARKERSCENESYMBOL;
      // No fallback constant exists, so an unlisted code such as 7 throws.
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreSymbolType.values()");
    }
  }
}

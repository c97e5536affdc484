/*
 * Maps the twelve symbol layer kinds to native codes 0 through 11, with UNKNOWN at 0; fromValue
 * turns a native code back into a constant.
 */
package com.sytenix.internal.jni;

public enum CoreSymbolLayerType {
  /**
   * Each getValue code is what native calls exchange, so renumbering a constant changes which
   * native kind it means.
   */
  UNKNOWN(0), SYMBOLLAYER(1), MARKERSYMBOLLAYER(2), VECTORMARKERSYMBOLLAYER(3), STROKESYMBOLLAYER(4), SOLIDSTROKESYMBOLLAYER(5), PICTUREMARKERSYMBOLLAYER(6), FILLSYMBOLLAYER(7), SOLIDFILLSYMBOLLAYER(8), PICTUREFILLSYMBOLLAYER(9), HATCHFILLSYMBOLLAYER(10), MATERIALFILLSYMBOLLAYER(11);

  private final int mValue;

  CoreSymbolLayerType(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreSymbolLayerType fromValue(int value) {
    switch (value) {
      case 0: return UNKNOWN;
      case 1: return SYMBOLLAYER;
      case 2: return MARKERSYMBOLLAYER;
      case 3: return VECTORMARKERSYMBOLLAYER;
      case 4: return STROKESYMBOLLAYER;
      case 5: return SOLIDSTROKESYMBOLLAYER;
      case 6: return PICTUREMARKERSYMBOLLAYER;
      case 7: return FILLSYMBOLLAYER;
      case 8: return SOLIDFILLSYMBOLLAYER;
      case 9: return PICTUREFILLSYMBOLLAYER;
      case 10: return HATCHFILLSYMBOLLAYER;
      case 11: return MATERIALFILLSYMBOLLAYER;
      // A code above 11 or below 0, such as 12, throws UnsupportedOperationException instead of
      // falling back to UNKNOWN.
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreSymbolLayerType.values()");
    }
  }
}

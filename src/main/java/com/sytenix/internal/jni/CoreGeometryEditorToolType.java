/*
 * Maps native tool codes 0 to 4 to the five tool kinds returned by
 * CoreGeometryEditorTool.getObjectType.
 */
package com.sytenix.internal.jni;

public enum CoreGeometryEditorToolType {
  FREEHANDTOOL(0), PROGRAMMATICRETICLETOOL(1), RETICLEVERTEXTOOL(2), SHAPETOOL(3), VERTEXTOOL(4);

  private final int mValue;

  CoreGeometryEditorToolType(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  /**
   * Unmatched codes, for example 5 or -1, throw UnsupportedOperationException; there is no UNKNOWN
   * constant.
   */
  public static CoreGeometryEditorToolType fromValue(int value) {
    switch (value) {
      case 0: return FREEHANDTOOL;
      case 1: return PROGRAMMATICRETICLETOOL;
      case 2: return RETICLEVERTEXTOOL;
      case 3: return SHAPETOOL;
      case 4: return VERTEXTOOL;
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreGeometryEditorToolType.values()");
    }
  }
}

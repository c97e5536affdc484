/*
 * Maps native editor element codes 0 to 3 to constants for the geometry, a mid-vertex, a part and
 * a vertex.
 */
package com.sytenix.internal.jni;

public enum CoreGeometryEditorElementType {
  GEOMETRYEDITORGEOMETRY(0), GEOMETRYEDITORMIDVERTEX(1), GEOMETRYEDITORPART(2), GEOMETRYEDITORVERTEX(3);

  private final int mValue;

  CoreGeometryEditorElementType(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  /**
   * Switches on the code; any other value, such as -1, throws UnsupportedOperationException, and
   * there is no UNKNOWN constant to fall back to.
   */
  public static CoreGeometryEditorElementType fromValue(int value) {
    switch (value) {
      case 0: return GEOMETRYEDITORGEOMETRY;
      case 1: return GEOMETRYEDITORMIDVERTEX;
      case 2: return GEOMETRYEDITORPART;
      case 3: return GEOMETRYEDITORVERTEX;
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreGeometryEditorElementType.values()");
    }
  }
}

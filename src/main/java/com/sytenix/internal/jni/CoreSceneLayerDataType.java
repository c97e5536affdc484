/*
 * Maps scene layer data kinds to the integer codes passed across the native boundary; getValue
 * gives the code and fromValue turns a code back into a constant.
 */
package com.sytenix.internal.jni;

public enum CoreSceneLayerDataType {
  POINT(0), SCENEOBJECT(1), UNKNOWN(2), INTEGRATEDMESH(3);

  private final int mValue;

  CoreSceneLayerDataType(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreSceneLayerDataType fromValue(int value) {
    switch (value) {
      case 0: return POINT;
      case 1: return SCENEOBJECT;
      case 2: return UNKNOWN;
      case 3: return INTEGRATEDMESH;
      // Codes outside 0 to 3 throw rather than map to UNKNOWN, which is code 2.
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreSceneLayerDataType.values()");
    }
  }
}

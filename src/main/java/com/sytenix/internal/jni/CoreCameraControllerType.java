/*
 * Maps native integer codes 0 to 4 to camera controller kinds and back again. getValue gives the
 * code and fromValue reverses it, so 2 becomes GLOBECAMERACONTROLLER.
 */
package com.sytenix.internal.jni;

public enum CoreCameraControllerType {
  ORBITLOCATIONCAMERACONTROLLER(0), ORBITGEOELEMENTCAMERACONTROLLER(1), GLOBECAMERACONTROLLER(2), TRANSFORMATIONMATRIXCAMERACONTROLLER(3), UNKNOWN(4);

  private final int mValue;

  CoreCameraControllerType(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreCameraControllerType fromValue(int value) {
    switch (value) {
      case 0: return ORBITLOCATIONCAMERACONTROLLER;
      case 1: return ORBITGEOELEMENTCAMERACONTROLLER;
      case 2: return GLOBECAMERACONTROLLER;
      case 3: return TRANSFORMATIONMATRIXCAMERACONTROLLER;
      case 4: return UNKNOWN;
      // A code with no constant, such as 5 or -1, throws here rather than falling back to UNKNOWN.
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreCameraControllerType.values()");
    }
  }
}

/*
 * Maps sensor kinds to integer codes 0 to 6 for native calls; getValue gives a constant's code and
 * fromValue turns a code back into its constant.
 */
package com.sytenix.internal.jni;

public enum CoreSensorType {
  GPS(0), IBEACON(1), MAGNETOMETER(2), ACCELEROMETER(3), GYROSCOPE(4), WIFI(5), APPLEIPS(6);

  private final int mValue;

  CoreSensorType(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreSensorType fromValue(int value) {
    switch (value) {
      case 0: return GPS;
      case 1: return IBEACON;
      case 2: return MAGNETOMETER;
      case 3: return ACCELEROMETER;
      case 4: return GYROSCOPE;
      case 5: return WIFI;
      case 6: return APPLEIPS;
      // Codes outside 0 to 6, such as -1 or 7, throw UnsupportedOperationException rather than
      // returning null.
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreSensorType.values()");
    }
  }
}

/*
 * Names raster pixel data types by the int codes used across the native boundary, with UNKNOWN at
 * -1 and the rest numbered from 0 up to FLOAT64 at 10.
 */
package com.sytenix.internal.jni;

/**
 * The data types of raster pixels.
 */
public enum CorePixelType {
  UNKNOWN(-1),
  UINT1(0),
  UINT2(1),
  UINT4(2),
  UINT8(3),
  INT8(4),
  UINT16(5),
  INT16(6),
  UINT32(7),
  INT32(8),
  FLOAT32(9),
  FLOAT64(10);

  private final int mValue;

  CorePixelType(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CorePixelType fromValue(int value) {
    // Linear search over values(); for example 9 returns FLOAT32, while 11 matches nothing and
    // throws UnsupportedOperationException.
    for (CorePixelType v : values()) {
      if (v.mValue == value) {
        return v;
      }
    }
    throw new UnsupportedOperationException("Value " + value + " not found in CorePixelType.values()");
  }
}

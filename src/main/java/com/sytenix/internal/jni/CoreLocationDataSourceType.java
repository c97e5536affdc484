/*
 * Maps native data-source type codes 0 to 5 to constants; CoreLocationDataSource.getObjectType
 * uses it to name the kind of source behind a handle.
 */
package com.sytenix.internal.jni;

public enum CoreLocationDataSourceType {
  UNKNOWN(0), LOCATIONDATASOURCE(1), SIMULATEDLOCATIONDATASOURCE(2), INDOORSLOCATIONDATASOURCE(3), ROUTETRACKERLOCATIONDATASOURCE(4), NMEALOCATIONDATASOURCE(5);

  private final int mValue;

  CoreLocationDataSourceType(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  /**
   * Each case is explicit: 2 gives SIMULATEDLOCATIONDATASOURCE, 5 gives NMEALOCATIONDATASOURCE,
   * and any code outside 0 to 5 throws.
   */
  public static CoreLocationDataSourceType fromValue(int value) {
    switch (value) {
      case 0: return UNKNOWN;
      case 1: return LOCATIONDATASOURCE;
      case 2: return SIMULATEDLOCATIONDATASOURCE;
      case 3: return INDOORSLOCATIONDATASOURCE;
      case 4: return ROUTETRACKERLOCATIONDATASOURCE;
      case 5: return NMEALOCATIONDATASOURCE;
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreLocationDataSourceType.values()");
    }
  }
}

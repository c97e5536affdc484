package com.sytenix.location

import com.sytenix.internal.jni.CoreSensorSupportStatus

/**
 * An enumeration of possible sensor status enumerations.
 *
 * - Supported - The sensor is supported.
 * - Unsupported - The sensor is not supported.
 */
public sealed class SensorSupportStatus(internal val coreSensorSupportStatus: CoreSensorSupportStatus) {

  /**
   * The sensor is not supported.
   */
  public object Unsupported: SensorSupportStatus(CoreSensorSupportStatus.UNSUPPORTED)

  /**
   * The sensor is supported.
   */
  public object Supported: SensorSupportStatus(CoreSensorSupportStatus.SUPPORTED)


  /**
   * Maps core values to the two singleton objects, so results can be compared by identity.
   */
  public object Factory {
    /**
     * Converts a [CoreSensorSupportStatus] value to public API enum value.
     */
    public fun convertToPublic(coreSensorSupportStatus: CoreSensorSupportStatus): SensorSupportStatus {
      // Any core value without a branch here throws IllegalArgumentException.
      return when (coreSensorSupportStatus) {
        CoreSensorSupportStatus.UNSUPPORTED -> Unsupported
        CoreSensorSupportStatus.SUPPORTED -> Supported
        else -> throw java.lang.IllegalArgumentException("Could not convert internal CoreSensorSupportStatus enum value to public type.")
      }
    }
  }
}

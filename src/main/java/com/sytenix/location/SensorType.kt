package com.sytenix.location

import com.sytenix.internal.jni.CoreSensorType

/**
 * An enumeration of possible sensor types.
 *
 * - GPS - The GPS (Global Positioning System) that is a U.S. space-based satellite navigation system,
 * providing reliable location and time information anywhere on or near the Earth.
 * - iBeacon - This location provider provides UUID and corresponding regions to provide coarse location fixes.
 * - Magnetometer - A magnetometer that measures geomagnetism. A compass is one type of magnetometer.
 * - Accelerometer - An accelerometer that measures acceleration of gravity.
 * - Gyroscope - A gyrometer that measures acceleration and rate of rotation using a three-axis gyroscope.
 * - Wifi - Wifi positioning system, referred to as Wifi Positioning System (WPS), is used for location
 * determination in areas where GPS is not working properly such as indoor.
 * - AppleIPS - Apple Indoor Positioning System.
 */
public sealed class SensorType(internal val coreSensorType: CoreSensorType) {

  /**
   * The GPS (Global Positioning System) that is a U.S. space-based satellite navigation system,
   * providing reliable location and time information anywhere on or near the Earth.
   */
  public object Gps: SensorType(CoreSensorType.GPS)

  /**
   * This location provider provides UUID and corresponding regions to provide coarse location
   * fixes.
   */
  public object IBeacon: SensorType(CoreSensorType.IBEACON)

  /**
   * A magnetometer that measures geomagnetism. A compass is one type of magnetometer.
   */
  public object Magnetometer: SensorType(CoreSensorType.MAGNETOMETER)

  /**
   * An accelerometer that measures acceleration of gravity.
   */
  public object Accelerometer: SensorType(CoreSensorType.ACCELEROMETER)

  /**
   * A gyrometer that measures acceleration and rate of rotation using a three-axis gyroscope.
   */
  public object Gyroscope: SensorType(CoreSensorType.GYROSCOPE)

  /**
   * Wifi positioning system, referred to as Wifi Positioning System (WPS), is used for location
   * determination in areas where GPS is not working properly such as indoor.
   */
  public object Wifi: SensorType(CoreSensorType.WIFI)

  /**
   * Apple Indoor Positioning System.
   */
  public object AppleIps: SensorType(CoreSensorType.APPLEIPS)

  /**
   * Maps each core value to its singleton object, so results can be compared by identity or with a
   * when over the sealed subclasses.
   */
  public object Factory {
    /**
     * Converts a [CoreSensorType] value to public API enum value.
     */
    public fun convertToPublic(coreSensorType: CoreSensorType): SensorType {
      // A core value with no branch throws IllegalArgumentException. Adding a CoreSensorType value
      // needs both a new object above and a branch here, or conversion of that value fails at
      // runtime.
      return when (coreSensorType) {
        CoreSensorType.GPS -> Gps
        CoreSensorType.IBEACON -> IBeacon
        CoreSensorType.MAGNETOMETER -> Magnetometer
        CoreSensorType.ACCELEROMETER -> Accelerometer
        CoreSensorType.GYROSCOPE -> Gyroscope
        CoreSensorType.WIFI -> Wifi
        CoreSensorType.APPLEIPS -> AppleIps
        else -> throw java.lang.IllegalArgumentException("Could not convert internal CoreSensorType enum value to public type.")
      }
    }
  }
}

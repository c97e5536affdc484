package com.sytenix.analysis

import com.sytenix.geometry.Distance

/**
 * The distances that are returned when a [LocationDistanceMeasurement] changes.
 */
public data class LocationDistanceMeasurementChanged (
  val directDistance: Distance,
  val horizontalDistance: Distance,
  val verticalDistance: Distance,
)

package com.sytenix.location

import com.sytenix.internal.coreextensions.instant
import com.sytenix.internal.jni.CoreSimulationParameters
import com.sytenix.internal.platformextensions.coreDateTime
import com.sytenix.internal.wrapping.WrappingFactory

import java.time.Instant

/**
 * Provides parameters for [SimulatedLocationDataSource] in order to synthesize positions along a
 * given polyline.
 */
public class SimulationParameters internal constructor(internal val coreSimulationParameters: CoreSimulationParameters) {
  /**
   * Holds the start time as an Instant so repeated reads skip conversion from the core date-time.
   * It is null until it is set or first read.
   */
  private var _startTime: Instant? = null

  /**
   * Creates an instance of [SimulationParameters] initialized with provided values otherwise with
   * default values.
   *
   * If not provided, the velocity is 10.0 and both accuracies are 0.0.
   *
   * Default value for start time is the current timestamp.
   */
  public constructor(startTime: Instant = Instant.now(),
                     velocity: Double = 10.0,
                     horizontalAccuracy: Double = 0.0,
                     verticalAccuracy: Double = 0.0)
    : this(CoreSimulationParameters(startTime.coreDateTime, velocity, horizontalAccuracy, verticalAccuracy)) {
    // Keeps the exact Instant that was passed, so startTime returns it without a round trip
    // through the core date-time. The Instant.now() default is taken at each constructor call.
    _startTime = startTime
  }

  /**  A horizontal accuracy to use for synthesized positions. */  public var horizontalAccuracy: Double
    get() = coreSimulationParameters.horizontalAccuracy
    set(value) {
      coreSimulationParameters.horizontalAccuracy = value
    }

  /**  The [Instant] for the start of the simulation. */
  public var startTime: Instant
    get() = _startTime ?: coreSimulationParameters.startTime.instant.also {
      // Reached only when wrapping an existing core object: the first read converts the core value
      // and caches it.
      _startTime = it
    }
    set(value) {
      // Updates the cache and the core object together so the getter never returns a stale
      // Instant.
      _startTime = value
      coreSimulationParameters.startTime = value.coreDateTime
    }

  /**
   * The velocity to use for synthesized positions.
   */
  public var velocity: Double
    get() = coreSimulationParameters.velocity
    set(value) {
      coreSimulationParameters.velocity = value
    }

  /**  A vertical accuracy to use for synthesized positions. */
  public var verticalAccuracy: Double
    get() = coreSimulationParameters.verticalAccuracy
    set(value) {
      coreSimulationParameters.verticalAccuracy = value
    }

  /**
   * Wraps through the primary constructor, so _startTime stays null until startTime is first read
   * or set.
   */
  public object Factory : WrappingFactory<CoreSimulationParameters, SimulationParameters>(
      creator = ::SimulationParameters
    )
}

package com.sytenix.location

import com.sytenix.geometry.Polyline
import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreSimulatedLocationDataSource
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * A location data source that simulates locations from a given set of [Location]s or from a
 * [Polyline], optionally with [SimulationParameters].
 */
public class SimulatedLocationDataSource internal constructor(
  internal val coreSimulatedLocationDataSource: CoreSimulatedLocationDataSource,
  addToCache: Boolean
) : LocationDataSource(coreSimulatedLocationDataSource) {

  /**
   * Registers this wrapper with Factory under its core object only when addToCache is true; the
   * public constructors always pass true.
   */
  init {
    if (addToCache) {
      Factory.cache(coreSimulatedLocationDataSource, this)
    }
  }

  /**
   * Set on the first read of locations rather than at construction.
   */
  private lateinit var _locations: MutableListImpl<Location>

  /**
   * Gets or sets the index of the location currently being used.
   */
  public var currentLocationIndex: Int
    get() = coreSimulatedLocationDataSource.currentLocationIndex
    set(value) {
      // No range check is made here; the value goes to the core object as given.
      coreSimulatedLocationDataSource.currentLocationIndex = value
    }

  /**
   * The rate at which the locations are iterated.
   */
  public var iterationRate: Double
    get() = coreSimulatedLocationDataSource.iterationRate
    set(value) {
      coreSimulatedLocationDataSource.iterationRate = value
    }

  /**
   * Returns a list of [Location]s.
   */
  public val locations: MutableList<Location>
    get() {
      // The core list is converted only once. Later reads return the same MutableListImpl
      // instance.
      if (!::_locations.isInitialized) {
        _locations = coreSimulatedLocationDataSource.locations.convertToPublic()
      }
      return _locations
    }

  /**
   * Creates a new instance of a simulated location data source.
   */
  public constructor() : this(CoreSimulatedLocationDataSource(), true)

  /**
   * Creates a new instance of a simulated location data source with a given a set of [Location]s.
   */
  public constructor(locations: Iterable<Location>) : this() {
    // Goes through the locations getter, so the list wrapper is created here and the items are
    // added in iteration order.
    this.locations += locations
  }

  /**
   * Creates a new instance of a simulated location data source with a given [Polyline] as a set of
   * [Location]s. If [parameters] is null, the locations are set from the [Polyline] alone.
   */
  public constructor(polyline: Polyline, parameters: SimulationParameters? = null) : this() {
    // A null value picks the overload without simulation parameters. SimulationParameters defaults
    // such as velocity 10.0 and a start time of now are not applied in that case.
    if (parameters == null) {
      setLocationsWithPolyline(polyline)
    } else {
      setLocationsWithPolyline(polyline, parameters)
    }
  }

  /**
   * Begin a location dataSource.
   */
  override suspend fun onStart(): Result<Unit> =
    Result.success(Unit)

  /**
   * Stop a location dataSource.
   */
  override suspend fun onStop() =
    Unit

  /**
   * Sets location dataSource provided by a [Polyline].
   */
  public fun setLocationsWithPolyline(polyline: Polyline) {
    coreSimulatedLocationDataSource.setLocationsWithPolyline(polyline.corePolyline)
  }

  /**
   * Sets locations provided by a [Polyline] and a set of time based parameters.
   */
  public fun setLocationsWithPolyline(polyline: Polyline, simulationParameters: SimulationParameters) {
    coreSimulatedLocationDataSource.setLocationsWithPolylineAndParameters(polyline.corePolyline, simulationParameters.coreSimulationParameters)
  }

  /**
   * A factory for creating SimulatedLocationDataSources.
   */
  public object Factory : WrapperCachingFactory<CoreSimulatedLocationDataSource, SimulatedLocationDataSource>(
    ::SimulatedLocationDataSource
  )
}

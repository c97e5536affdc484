package com.sytenix.location

import com.sytenix.internal.jni.CoreRouteTrackerLocationDataSource
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.navigation.RouteTracker

/**
 * A location data source that tracks a route with a [RouteTracker], taking its locations from
 * another [LocationDataSource].
 */
public class RouteTrackerLocationDataSource internal constructor(
  internal val coreRouteTrackerLocationDataSource: CoreRouteTrackerLocationDataSource,
  addToCache: Boolean
) : LocationDataSource(coreRouteTrackerLocationDataSource) {

  /**
   * Registers this wrapper with Factory under its core object only when addToCache is true; the
   * public constructor always passes true.
   */
  init {
    if (addToCache) {
      Factory.cache(coreRouteTrackerLocationDataSource, this)
    }
  }

  // Keeps a reference to the source that supplies the locations.
  private var _locationDataSource: LocationDataSource? = null
  
  /**
   * Creates a new RouteTrackerLocationDataSource instance.
   *
   * @param routeTracker - The RouteTracker that RouteTrackerLocationDataSource uses to track user
   * location.
   * @param locationDataSource - callers can use any inherited instance of LocationDataSource to
   * supply locations to RouteTrackerLocationDataSource. If no LocationDataSource is provided
   * RouteTrackerLocationDataSource uses the `SystemLocationDataSource` to supply locations.
   */
  public constructor(
    routeTracker: RouteTracker,
    locationDataSource: LocationDataSource = SystemLocationDataSource()
  ) : this(CoreRouteTrackerLocationDataSource(
    routeTracker.coreRouteTracker,
    locationDataSource.coreLocationDataSource), true) {
    // The core object receives only the supplier's core handle, so this field is what keeps the
    // Kotlin supplier reachable for as long as this source lives.
    _locationDataSource = locationDataSource
  }

  /**
   * Always succeeds: no start or stop work is done at this level.
   */
  override suspend fun onStart(): Result<Unit> =
    Result.success(Unit)

  override suspend fun onStop(): Unit =
    Unit

  /**
   * A factory for creating RouteTrackerLocationDataSources.
   */
  public object Factory : WrapperCachingFactory<CoreRouteTrackerLocationDataSource, RouteTrackerLocationDataSource>(
    ::RouteTrackerLocationDataSource
  )
}

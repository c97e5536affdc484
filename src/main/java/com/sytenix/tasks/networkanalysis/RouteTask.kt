package com.sytenix.tasks.networkanalysis

import com.sytenix.ApiKeyResource
import com.sytenix.ApiKeyResourceImpl
import com.sytenix.ArcGISEnvironment
import com.sytenix.Loadable
import com.sytenix.LoadableImplWithCore
import com.sytenix.ResourceProvider
import com.sytenix.Resourceable
import com.sytenix.ResourceableImpl
import com.sytenix.data.FeatureCollection
import com.sytenix.data.TransportationNetworkDataset
import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.jni.CoreRouteTask
import com.sytenix.internal.platformextensions.coreDateTime
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.location.Location
import com.sytenix.mapping.PortalItem
import java.time.Instant
import java.util.concurrent.CancellationException

/**
 * A route task solves routes on a transportation network. The network can come from a
 * geodatabase, a transportation network dataset or a network analysis service.
 */
public class RouteTask internal constructor(
  internal val coreRouteTask: CoreRouteTask
) : ApiKeyResource by ApiKeyResourceImpl(coreRouteTask),
    Loadable by LoadableImplWithCore(coreRouteTask),
    Resourceable by ResourceableImpl(coreRouteTask) {
  /**
   * Every public constructor delegates to the primary one, so this block runs for each of them and
   * for Factory wrapping. The context check comes first, then the resource provider is attached to
   * the core task before any load or solve call can use it.
   */
  init {
    ArcGISEnvironment.checkApplicationContext()
    coreRouteTask.resourceProvider = ResourceProvider.coreResourceProvider
  }

  /**
   * Constructs a route task with a geodatabase referenced by [pathToDatabase] and
   * network name [networkName].
   *
   * @param pathToDatabase the path to the geodatabase representing the network data source
   * @param networkName the name of the network data source.
   */
  public constructor(
    pathToDatabase: String,
    networkName: String
  ) : this(CoreRouteTask(pathToDatabase, networkName))

  /**
   * Constructs a route task with the transportation network [dataset].
   */
  public constructor(dataset: TransportationNetworkDataset) : this(CoreRouteTask(dataset.coreTransportationNetworkDataset))

  /**
   * Constructs a route task with the network analysis service specified by [url].
   * The URL is a REST Endpoint of type RouteServer, e.g.,
   * http://host/arcgis/rest/services/NetworkAnalysis/USA/RouteServer.
   *
   * @param url the URL of the network analysis service
   */
  public constructor(url: String) : this(CoreRouteTask(url))

  /**
   * Contains information about the network analysis service and arrays of input
   * and output parameter information.
   *
   * @throws IllegalStateException if no route task info is available
   */
  public val routeTaskInfo: RouteTaskInfo
    get() {
      // Unlike the dataset, this is converted again on every read and is not cached. A null value
      // from the core throws IllegalStateException here rather than returning a Result.
      return checkNotNull(RouteTaskInfo.Factory.convertToPublic(coreRouteTask.routeTaskInfo))
    }

  /**
   * Holds the first non-null wrapper so repeated reads return the same
   * TransportationNetworkDataset object.
   */
  private var _transportationNetworkDataset: TransportationNetworkDataset? = null

  /**
   * The transportation network dataset on which to perform analysis.
   */
  public val transportationNetworkDataset: TransportationNetworkDataset?
    get() = _transportationNetworkDataset ?: run {
      // When the core has no dataset, the value stays null and the core is asked again on the next
      // read.
      val dataset =
        TransportationNetworkDataset.Factory.convertToPublic(coreRouteTask.transportationNetworkDataset)
      _transportationNetworkDataset = dataset
      dataset
    }

  /**
   * The URL of the route service.
   */
  public val url: String
    get() {
      return coreRouteTask.url
    }

  /**
   * Creates a route parameter object that has all default settings. You can
   * modify the default settings before sending the parameter object into
   * [RouteTask.solveRoute].
   *
   * If the operation is successful, the [Result] will have a value. If it is not
   * successful, the [Result] will have a failure. Cancellation is rethrown.
   *
   * @return A [Result] whose value is a [RouteParameters]
   */
  public suspend fun createDefaultParameters(): Result<RouteParameters> =
    runCatching {
      // runCatching also catches CancellationException. The onFailure below rethrows it, so a
      // cancelled coroutine stops instead of returning an ordinary failed Result. Each async
      // method in this class follows the same pattern.
      checkNotNull(CoreTaskWrapper.Factory.convertToPublic(coreRouteTask.createDefaultParametersAsync()))
        .await {
        // A null converted value makes checkNotNull throw IllegalStateException inside
        // runCatching, so the caller receives a failed Result rather than a null value.
        checkNotNull(RouteParameters.Factory.convertToPublic(it.valueAsRouteParameters))
      }
    }.onFailure { if (it is CancellationException) throw it }

  /**
   * Creates route parameters from a feature collection.
   *
   * @param collection the feature collection from which to create the route parameters
   */
  public suspend fun createParameters(collection: FeatureCollection): Result<RouteParameters> =
    runCatching {
      // Same flow as createDefaultParameters, but the defaults come from the given feature
      // collection.
      checkNotNull(CoreTaskWrapper.Factory.convertToPublic(coreRouteTask.createParametersAsync(collection.coreFeatureCollection)))
        .await {
          checkNotNull(RouteParameters.Factory.convertToPublic(it.valueAsRouteParameters))
        }
    }.onFailure { if (it is CancellationException) throw it }

  /**
   * Creates route parameters from a portal item.
   *
   * @param portalItem the portal item from which to create the route parameters
   */
  public suspend fun createParameters(portalItem: PortalItem): Result<RouteParameters> =
    runCatching {
      checkNotNull(CoreTaskWrapper.Factory.convertToPublic(coreRouteTask.createParametersWithPortalItemAsync(portalItem.corePortalItem)))
        .await {
          checkNotNull(RouteParameters.Factory.convertToPublic(it.valueAsRouteParameters))
        }
    }.onFailure { if (it is CancellationException) throw it }

  /**
   * Solves a route with the given parameters.
   *
   * @param routeParameters the route parameters
   */
  public suspend fun solveRoute(routeParameters: RouteParameters): Result<RouteResult> =
    runCatching {
      checkNotNull(
        CoreTaskWrapper.Factory.convertToPublic(
          coreRouteTask.solveRouteAsync(
            routeParameters.coreRouteParameters
          )
        )
      ).await { checkNotNull(RouteResult.Factory.convertToPublic(it.valueAsRouteResult)) }
    }.onFailure { if (it is CancellationException) throw it }

  /**
   * Refreshes an existing route result from a location on the route.
   *
   * @param routeResult               the original route result
   * @param routeIndex                the route index
   * @param travelMode                the travel mode
   * @param remainingDestinationCount the number of remaining destinations
   * @param locationOnRoute           the current location on the route
   * @param dateTime                  the date and time
   */
  internal suspend fun refreshRoute(
    routeResult: RouteResult,
    routeIndex: Int,
    travelMode: TravelMode,
    remainingDestinationCount: Int,
    locationOnRoute: Location,
    dateTime: Instant,
  ): Result<RouteResult> =
    runCatching {
      // The Instant is converted to the core date-time type, and the travel mode, location and
      // prior result are passed as their core objects.
      checkNotNull(
        CoreTaskWrapper.Factory.convertToPublic(
          coreRouteTask.refreshRouteAsync(
            routeResult.coreRouteResult,
            routeIndex,
            travelMode.coreTravelMode,
            remainingDestinationCount,
            locationOnRoute.coreLocation,
            dateTime.coreDateTime
          )
        )
      ).await { checkNotNull(RouteResult.Factory.convertToPublic(it.valueAsRouteResult)) }
    }.onFailure { if (it is CancellationException) throw it }

  /**
   * These calls use static core functions, so no RouteTask is built and the init block's context
   * check and resource provider setup do not run.
   */
  public companion object {
    /**
     * Create a route result from a feature collection.
     *
     * @param collection the feature collection
     */
    public suspend fun createRouteResult(collection: FeatureCollection): Result<RouteResult> =
      runCatching {
        checkNotNull(
          CoreTaskWrapper.Factory.convertToPublic(
            CoreRouteTask.createRouteResultWithFeatureCollectionAsync(collection.coreFeatureCollection)
          )
        ).await {
          checkNotNull(RouteResult.Factory.convertToPublic(it.valueAsRouteResult))
        }
      }.onFailure { if (it is CancellationException) throw it }

    /**
     * Create a route result from a portal item.
     *
     * @param portalItem the portal item
     */
    public suspend fun createRouteResult(portalItem: PortalItem): Result<RouteResult> =
      runCatching {
        checkNotNull(
          CoreTaskWrapper.Factory.convertToPublic(
            CoreRouteTask.createRouteResultAsync(
              portalItem.corePortalItem
            )
          )
        ).await {
          checkNotNull(RouteResult.Factory.convertToPublic(it.valueAsRouteResult))
        }
      }.onFailure { if (it is CancellationException) throw it }
  }

  /**
   * Wrapping goes through the primary constructor, so an existing core task also gets the init
   * block's resource provider assignment.
   */
  internal object Factory : WrappingFactory<CoreRouteTask, RouteTask>(::RouteTask)
}

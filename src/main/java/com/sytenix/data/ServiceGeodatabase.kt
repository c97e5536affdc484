package com.sytenix.data

import com.sytenix.LoadStatus
import com.sytenix.Loadable
import com.sytenix.LoadableImplWithCore
import com.sytenix.arcgisservices.ArcGISFeatureServiceInfo
import com.sytenix.arcgisservices.FeatureServiceSessionType
import com.sytenix.arcgisservices.ServiceVersionInfo
import com.sytenix.arcgisservices.ServiceVersionParameters
import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.collections.ObservableListFlow
import com.sytenix.internal.jni.CoreServiceGeodatabase
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.mapping.PortalItem
import kotlinx.coroutines.flow.StateFlow
import java.util.concurrent.CancellationException

/**
 * A service geodatabase is a collection of [ServiceFeatureTable]s and provides versioned workflows
 * through the use of feature service versions.
 */
public class ServiceGeodatabase internal constructor(
  internal val coreServiceGeodatabase: CoreServiceGeodatabase,
  addToCache: Boolean
) : Loadable by LoadableImplWithCore(coreServiceGeodatabase) {

  /**
   * The factory forwards its addToCache flag, so the init block alone decides whether a
   * factory-built wrapper is registered.
   */
  internal object Factory :
    WrapperCachingFactory<CoreServiceGeodatabase, ServiceGeodatabase>(
      { coreServiceGeodatabase, addToCache ->
        ServiceGeodatabase(coreServiceGeodatabase, addToCache)
      }
    )

  /**
   * Constructs a new ServiceGeodatabase via an [ArcGISFeatureService] portal item, e.g. contains
   * portal and portal item of [ArcGISFeatureService] as well as specifies the initial
   * feature service version via [versionName]. If [versionName] is not specified, default
   * version is used.
   *
   * @param portalItem The portal item.
   * @param versionName The feature service version. Is the default version when empty.
   * @param sessionType The [FeatureServiceSessionType] to be used when opening the session.
   */
  public constructor(
    portalItem: PortalItem,
    versionName: String = "",
    sessionType: FeatureServiceSessionType = FeatureServiceSessionType.Transient
  ) : this(
    if (versionName.isEmpty())
      CoreServiceGeodatabase(
        portalItem.corePortalItem,
        sessionType.coreFeatureServiceSessionType
      )
    else
      CoreServiceGeodatabase(
        portalItem.corePortalItem,
        versionName,
        sessionType.coreFeatureServiceSessionType
      ),
    true
  )

  /**
   * Constructs a new ServiceGeodatabase for the given [url] with initial [versionName].
   * If [versionName] is not specified, default version is used.
   *
   * @param url The URL for the [ArcGISFeatureService].
   * @param versionName The feature service version. Is the default version when empty.
   * @param sessionType The [FeatureServiceSessionType] to be used when opening the session.
   */
  public constructor(
    url: String,
    versionName: String = "",
    sessionType: FeatureServiceSessionType = FeatureServiceSessionType.Transient
  ) : this(
    if (versionName.isEmpty())
      CoreServiceGeodatabase(
        url,
        sessionType.coreFeatureServiceSessionType
      )
    else
      CoreServiceGeodatabase(
        url,
        versionName,
        sessionType.coreFeatureServiceSessionType
      ),
    true
  )

  /**
   * Registering the wrapper against its core object lets the factory map that core object back to
   * this same instance. Both public constructors pass true.
   */
  init {
    if (addToCache) {
      Factory.cache(coreServiceGeodatabase, this)
    }
  }

  /**
   * Applies all pending local edits to the service geodatabase and sends the edits to the
   * feature service.
   *
   * @return a list of [FeatureTableEditResult] containing individual result per table.
   */
  public suspend fun applyEdits(): Result<List<FeatureTableEditResult>> {
    // runCatching also traps coroutine cancellation, so onFailure rethrows CancellationException
    // to let the caller's cancellation propagate instead of being returned as a failed Result. The
    // same pattern recurs in every suspend method here.
    return runCatching {
      val coreTask = coreServiceGeodatabase.applyEditsAsync()
      // A null from the conversion throws inside runCatching, so it reaches the caller as a failed
      // Result rather than an uncaught exception.
      val publicCoreTask = CoreTaskWrapper.Factory.convertToPublic(coreTask)!!
      // The mapping lambda turns the core array into a public list only after the task completes
      // successfully.
      return@runCatching publicCoreTask.await { coreElement -> coreElement.valueAsArray.convertToPublic<FeatureTableEditResult>() }
    }.onFailure { if (it is CancellationException) throw it }
  }

  /**
   * Closes the geodatabase.
   */
  public suspend fun close(): Result<Unit> = runCatching {
    val coreTask = coreServiceGeodatabase.closeAsync()
    val publicCoreTask = CoreTaskWrapper.Factory.convertToPublic(coreTask)!!
    return@runCatching publicCoreTask.await<Unit>()
  }.onFailure { if (it is CancellationException) throw it }

  /**
   * Creates a new feature service version.
   *
   * @param newVersion The parameters specifying new version name, description and access
   */
  public suspend fun createVersion(newVersion: ServiceVersionParameters): Result<ServiceVersionInfo> {
    return runCatching {
      val coreTask = coreServiceGeodatabase.createVersionAsync(newVersion.coreServiceVersionParameters)
      val publicCoreTask = CoreTaskWrapper.Factory.convertToPublic(coreTask)!!
      // Unlike the list results, the single version info is forced non-null, so a missing value
      // becomes a failed Result.
      return@runCatching publicCoreTask.await() { coreElement ->
        ServiceVersionInfo.Factory.convertToPublic(coreElement.valueAsServiceVersionInfo)!!
      }
    }.onFailure { if (it is CancellationException) throw it }
  }

  /**
   * Fetches published feature service versions and downloads associated version info.
   */
  public suspend fun fetchVersions(): Result<List<ServiceVersionInfo>> {
    return runCatching {
      val coreTask = coreServiceGeodatabase.fetchVersionsAsync()
      val publicCoreTask = CoreTaskWrapper.Factory.convertToPublic(coreTask)!!
      // The conversion runs once per completed fetch, so each call returns a freshly converted
      // list.
      return@runCatching publicCoreTask.await() { coreElement -> coreElement.valueAsArray.convertToPublic<ServiceVersionInfo>() }
    }.onFailure { if (it is CancellationException) throw it }
  }

  /**
   * The flow is created on first access and reused afterwards, so every collector observes the
   * same list flow.
   */
  private var _connectedTables: StateFlow<List<ServiceFeatureTable>>? = null

  /**
   * Tables which are referenced by the layers that have been currently loaded.
   */
  public val connectedTables: StateFlow<List<ServiceFeatureTable>>
    get() = _connectedTables ?: ObservableListFlow<ServiceFeatureTable>(coreServiceGeodatabase.connectedTables).also { _connectedTables = it }

  /**
   * Gets the name of the default version of the [ArcGISFeatureService].
   */
  public val defaultVersionName: String
    get() = coreServiceGeodatabase.defaultVersionName

  /**
   * A null conversion result is stored as null, so the next read asks the core object again. This
   * lets the item appear once loading fills it in.
   */
  private var _portalItem: PortalItem? = null

  /**
   * Gets the portal item defining the [ArcGISFeatureService].
   * Is null when the service is constructed from its url ([ServiceGeodatabase] constructor)
   * and before loading.
   */
  public val portalItem: PortalItem?
    get() = _portalItem ?: PortalItem.Factory.convertToPublic(coreServiceGeodatabase.portalItem).also { _portalItem = it }

  /**
   * Like the portal item, null is not cached, so the value is fetched again until loading provides
   * a non-null service info.
   */
  private var _serviceInfo: ArcGISFeatureServiceInfo? = null

  /**
   * Gets the [serviceInfo] property from the [ArcGISFeatureService]. May be null until the
   * [ServiceGeodatabase] is loaded.
   */
  public val serviceInfo: ArcGISFeatureServiceInfo?
    get() = _serviceInfo
      ?: ArcGISFeatureServiceInfo.Factory.convertToPublic(coreServiceGeodatabase.serviceInfo).also {
        _serviceInfo = it
      }

  /**
   * Gets or sets the session type for the [ServiceGeodatabase].
   */
  public var sessionType: FeatureServiceSessionType
    get() = FeatureServiceSessionType.Factory.convertToPublic(coreServiceGeodatabase.sessionType)
    set(value) {
      // The value is not cached on the wrapper, and the getter converts the core value on every
      // read.
      coreServiceGeodatabase.sessionType = value.coreFeatureServiceSessionType
    }

  /**
   * True if the [ArcGISFeatureService] associated with the [ServiceGeodatabase] supports
   * branch versioning.
   */
  public val supportsBranchVersioning: Boolean
    get() = coreServiceGeodatabase.supportsBranchVersioning

  /**
   * Gets the [ServiceFeatureTable] for the layer with the corresponding [layerId].
   */
  public fun getTable(layerId: Long): ServiceFeatureTable? =
    ServiceFeatureTable.Factory.convertToPublic(coreServiceGeodatabase.getTable(layerId))

  /**
   * Gets the URL for the [ArcGISFeatureService].
   */
  public val url: String?
    get() = coreServiceGeodatabase.url

  /**
   * Gets the version name used for the [ServiceGeodatabase] and its tables.
   * Can be versioned ("versionName") or non-versioned (empty string).
   */
  public val versionName: String
    get() = coreServiceGeodatabase.versionName

  /**
   * True if this [ServiceGeodatabase] instance has local edits, meaning local changes could be
   * applied to the [ArcGISFeatureService].
   */
  public fun hasLocalEdits(): Boolean =
    coreServiceGeodatabase.hasLocalEdits()

  /**
   * Switches this [ServiceGeodatabase] instance to point to another feature service version.
   *
   * @param versionName The new feature service version name.
   */
  public suspend fun switchVersion(versionName: String): Result<Unit> {
    return runCatching {
      // The version name is passed to the core object unchanged, with no check here for an empty
      // or unknown name.
      val coreTask = coreServiceGeodatabase.switchVersionAsync(versionName)
      val publicCoreTask = CoreTaskWrapper.Factory.convertToPublic(coreTask)!!
      return@runCatching publicCoreTask.await<Unit>()
    }.onFailure { if (it is CancellationException) throw it }
  }

  /**
   * Undoes all the pending local edits.
   */
  public suspend fun undoLocalEdits(): Result<Unit> {
    return runCatching {
      val coreTask = coreServiceGeodatabase.undoLocalEditsAsync()
      val publicCoreTask = CoreTaskWrapper.Factory.convertToPublic(coreTask)!!
      return@runCatching publicCoreTask.await<Unit>()
    }.onFailure { if (it is CancellationException) throw it }
  }
}

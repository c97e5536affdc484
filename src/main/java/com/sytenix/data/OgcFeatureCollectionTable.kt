package com.sytenix.data

import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.jni.CoreOGCFeatureCollectionTable
import com.sytenix.internal.platformextensions.createCoreVector
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.mapping.layers.OgcFeatureCollectionInfo
import java.util.concurrent.CancellationException

/**
 * An OGC API feature collection table.
 */
public class OgcFeatureCollectionTable internal constructor(
  internal val coreOgcFeatureCollectionTable: CoreOGCFeatureCollectionTable,
  addToCache: Boolean
) : FeatureTable(coreOgcFeatureCollectionTable, false) {

  // cache the feature collection info once it has been loaded
  private var _featureCollectionInfo: OgcFeatureCollectionInfo? = null

  // add this wrapper to the factory's cache
  init {
    // Both public constructors pass true, so every table a caller creates is registered in the
    // factory cache under its core table.
    if (addToCache) Factory.cache(coreOgcFeatureCollectionTable, this)
  }

  /**
   * Constructs a OGC API feature collection table from a given
   * [OgcFeatureCollectionInfo].
   */
  public constructor(featureCollectionInfo: OgcFeatureCollectionInfo) : this(
    coreOgcFeatureCollectionTable = CoreOGCFeatureCollectionTable(
      featureCollectionInfo.coreOgcFeatureCollectionInfo
    ),
    addToCache = true
  ) {
    // Keeps the caller's own info object, so the getter returns that same instance instead of
    // converting the core table's info.
    _featureCollectionInfo = featureCollectionInfo
  }

  /**
   * Constructs a OGC API feature collection table for the collection with the given [collectionId] from
   * an OGC API feature server with the given [url].
   *
   * @param url OGC API feature server URL
   * @param collectionId a collection id string that represents a collection on the given OGC server
   */
  public constructor(url: String, collectionId: String) : this(
    coreOgcFeatureCollectionTable = CoreOGCFeatureCollectionTable(
      url,
      collectionId
    ),
    addToCache = true
  )

  /**
   * Returns the [OgcFeatureCollectionInfo] of this table.
   */
  public val featureCollectionInfo: OgcFeatureCollectionInfo
    get() {
      // The first read converts the core info and stores it; every later read returns that stored
      // instance.
      return _featureCollectionInfo ?: run {
        val featureCollectionInfo =
          OgcFeatureCollectionInfo.Factory.convertToPublic(coreOgcFeatureCollectionTable.featureCollectionInfo)!!
        _featureCollectionInfo = featureCollectionInfo
        return featureCollectionInfo
      }
    }

  /**
   * Gets or sets the feature request mode.
   */
  public var featureRequestMode: FeatureRequestMode
    get() = FeatureRequestMode.Factory.convertToPublic(coreOgcFeatureCollectionTable.featureRequestMode)
    set(value) {
      coreOgcFeatureCollectionTable.setFeatureRequestMode(value.coreFeatureRequestMode)
    }

  /**
   * The server URL for the OGC API feature service.
   */
  public val url: String
    get() = coreOgcFeatureCollectionTable.url

  /**
   * Populates the local copy of the feature table with features from the backing service.
   *
   * @param parameters the query used to obtain the features
   * @param clearCache whether to clear the local cache
   * @param outFields the list of required field names
   *
   * @return A [Result] that contains a [FeatureQueryResult].
   */
  @Deprecated("Use populateFromService with the queryLanguage parameter.")
  public suspend fun populateFromService(
    parameters: QueryParameters?,
    clearCache: Boolean,
    outFields: Iterable<String> = emptyList()
  ): Result<FeatureQueryResult> = runCatching {
    // runCatching also catches coroutine cancellation. The onFailure below rethrows
    // CancellationException so cancellation still propagates, and any other failure becomes a
    // failed Result. The !! assumes the core call always yields a task wrapper.
    CoreTaskWrapper.Factory.convertToPublic(
      coreOgcFeatureCollectionTable.populateFromService(
        parameters?.coreQueryParameters,
        clearCache,
        outFields.createCoreVector(CoreElementType.STRING)
      )
    )!!.await { coreElement -> FeatureQueryResult.Factory.convertToPublic(coreElement.valueAsFeatureQueryResult)!! }
  }.onFailure { if (it is CancellationException) throw it }

  /**
   * Populates the local copy of the feature table with features from the backing service.
   *
   * @param parameters the query used to obtain the features
   * @param clearCache whether to clear the local cache
   * @param outFields the list of required field names
   * @param queryLanguage The query language to use for the provided query parameters, or null
   *        to populate without a query language.
   *
   * @return A [Result] that contains a [FeatureQueryResult].
   */
  public suspend fun populateFromService(
    parameters: QueryParameters?,
    clearCache: Boolean,
    outFields: Iterable<String> = emptyList(),
    queryLanguage: String? = null
  ): Result<FeatureQueryResult> = runCatching {
    // A null queryLanguage takes the plain core call, the same one the deprecated overload makes.
    // Only a non-null language goes through the query-language variant.
    val coreTaskWrapper = if (queryLanguage == null) {
      CoreTaskWrapper.Factory.convertToPublic(
        coreOgcFeatureCollectionTable.populateFromService(
          parameters?.coreQueryParameters,
          clearCache,
          outFields.createCoreVector(CoreElementType.STRING)
        )
      )!!
    } else {
      CoreTaskWrapper.Factory.convertToPublic(
        coreOgcFeatureCollectionTable
          .populateFromServiceWithQueryLanguage(
            parameters?.coreQueryParameters,
            clearCache,
            outFields.createCoreVector(CoreElementType.STRING),
            queryLanguage
          )
      )!!
    }
    // Both branches share this await. The element the task completes with is unwrapped as a
    // FeatureQueryResult, and a null conversion throws, so the caller gets a failed Result.
    coreTaskWrapper.await { coreElement -> FeatureQueryResult.Factory.convertToPublic(coreElement.valueAsFeatureQueryResult)!! }
  }.onFailure { if (it is CancellationException) throw it }

  // the library type registry mapped to the core library type
  internal object Factory :
    WrapperCachingFactory<CoreOGCFeatureCollectionTable, OgcFeatureCollectionTable>(::OgcFeatureCollectionTable)
}

package com.sytenix.mapping

import com.sytenix.ArcGISEnvironment
import com.sytenix.LoadStatus
import com.sytenix.Loadable
import com.sytenix.LoadableImplWithCore
import com.sytenix.http.internal.portal.PortalItemAddCommentRequest
import com.sytenix.http.internal.portal.PortalItemAddRatingRequest
import com.sytenix.http.internal.portal.PortalItemCommentsRequest
import com.sytenix.http.internal.portal.PortalItemGroupsRequest
import com.sytenix.http.internal.portal.PortalItemInfoRequest
import com.sytenix.http.internal.portal.PortalItemShareRequest
import com.sytenix.http.internal.portal.PortalItemUnshareRequest
import com.sytenix.http.internal.portal.PortalRequest
import com.sytenix.http.internal.portal.PortalUserAddItemWithFileRequest
import com.sytenix.http.internal.portal.PortalUserAddItemWithTextRequest
import com.sytenix.http.internal.portal.PortalUserAddItemWithUrlRequest
import com.sytenix.http.internal.portal.PortalUserItemRequest
import com.sytenix.http.internal.portal.PortalUserUpdateItemRequest
import com.sytenix.http.internal.portal.RelatedPortalItemsRequest
import com.sytenix.internal.checkIfEditingAllowed
import com.sytenix.internal.collections.JsonNullElementConverter
import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.io.decodeFromStringWithLockingStringSerializer
import com.sytenix.internal.jni.CorePortalItem
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.io.JsonSerializable
import com.sytenix.io.JsonSerializableImpl
import com.sytenix.portal.Portal
import com.sytenix.portal.PortalAccess
import com.sytenix.portal.PortalGroup
import com.sytenix.portal.PortalItemComment
import com.sytenix.portal.PortalItemComments
import com.sytenix.portal.PortalItemContentParameters
import com.sytenix.portal.PortalItemFileContentParameters
import com.sytenix.portal.PortalItemGroups
import com.sytenix.portal.PortalItemJsonContentParameters
import com.sytenix.portal.PortalItemRelationship
import com.sytenix.portal.PortalItemRelationshipDirection
import com.sytenix.portal.PortalItemType
import com.sytenix.portal.PortalItemUrlContentParameters
import com.sytenix.portal.PortalUser
import com.sytenix.portal.internal.PortalItemAddCommentResult
import com.sytenix.portal.internal.PortalItemAddUpdateResult
import com.sytenix.portal.internal.PortalItemShareResult
import com.sytenix.portal.internal.PortalItemUnshareResult
import com.sytenix.portal.internal.PortalSuccessResponse
import com.sytenix.portal.internal.PortalUserItemSharingResult

import java.util.Collections
import java.util.concurrent.CancellationException

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json

/**
 * Represents an item located on a portal.
 */
public class PortalItem internal constructor(
  internal val corePortalItem: CorePortalItem,
  addToCache: Boolean
) : Item(corePortalItem), Loadable, JsonSerializable {

  // The JSON serializable implementation.
  private val jsonSerializableDelegate = JsonSerializableImpl(corePortalItem)

  // The loadable implementation.
  private val loadableDelegate = LoadableImplWithCore(corePortalItem)

  // The JSON parser for the portal responses.
  private val json = Json { ignoreUnknownKeys = true }

  /**
   * The average rating of the portal item.
   *
   * @see [_ratingCount]
   */
  private var _averageRating by corePortalItem::averageRating

  /**
   * The number of comments for the portal item.
   */
  private var _commentCount by corePortalItem::commentCount

  /**
   * The portal access.
   */
  private var _portalAccess: PortalAccess
    get() = PortalAccess.Factory.convertToPublic(corePortalItem.access)
    set(value) {
      // Writes go straight to the core item. Reads convert on every access and nothing is cached.
      corePortalItem.access = value.corePortalAccess
    }

  /**
   * The number of ratings for the portal item.
   *
   * @see [_averageRating]
   */
  private var _ratingCount by corePortalItem::ratingCount

  /**
   * Caches the converted map so every read of unknownJson returns the same instance. Edits to it
   * persist across reads.
   */
  private var _unknownJson: MutableDictionaryImpl<String, Any?>? = null

  /**
   * Same caching as _unknownJson, applied to unsupportedJson.
   */
  private var _unsupportedJson: MutableDictionaryImpl<String, Any?>? = null

  private lateinit var _portal: Portal

  /**
   * Once set, url returns this value and never reads corePortalItem.url again.
   */
  private var _url: String? = null

  /**
   * Creates a new portal item of the given [type] on the given [portal].
   */
  public constructor(portal: Portal, type: PortalItemType) : this(corePortalItem = CorePortalItem(portal.corePortal, type.corePortalItemType), addToCache = true) {
    // This runs after init, so the wrapper is already in the Factory cache before _portal is
    // assigned.
    _portal = portal
  }

  /**
   * Creates a portal item with the given [itemId] on the given [portal].
   */
  public constructor(portal: Portal, itemId: String) : this(corePortalItem = CorePortalItem(portal.corePortal, itemId), addToCache = true) {
    _portal = portal
  }

  /**
   * Reached only through fromJsonOrNull, which turns any exception from the core parse into null.
   */
  private constructor(json: String, portal: Portal) : this(corePortalItem = CorePortalItem(json, portal.corePortal), addToCache = true) {
    _portal = portal
  }

  /**
   * Creates a portal item from the given [url].
   */
  public constructor(url: String) : this(corePortalItem = CorePortalItem(url), addToCache = true) {
    // The given string is returned from url as-is, and the portal is resolved lazily by the portal
    // getter.
    _url = url
  }

  init {
    // Only wrappers built through the public or JSON constructors register themselves here.
    // Factory builds its wrappers with false, so this block never caches them.
    if (addToCache) Factory.cache(corePortalItem, this)
  }

  /**
   * The access level of the portal item.
   */
  public val access: PortalAccess by ::_portalAccess

  /**
   * The average rating of the portal item.
   *
   * @see [ratingCount]
   */
  public val averageRating: Float by ::_averageRating

  /**
   * The number of comments for the portal item.
   */
  public val commentCount: Int by ::_commentCount

  /**
   * Whether comments should be allowed when a user browses to this item using the user's portal.
   */
  public val commentsEnabled: Boolean by corePortalItem::commentsEnabled

  /**
   * The culture of the portal item.
   */
  public val culture: String by corePortalItem::culture

  /**
   * The ID of the folder for the portal item in the portal under owner's content.
   */
  public var folderId: String? by corePortalItem::folderId

  /**
   * The Flow broadcasting the current load status of the portal item.
   */
  public override val loadStatus by loadableDelegate::loadStatus

  /**
   * The portal user name of the owner of the portal item.
   */
  public var owner: String by corePortalItem::owner

  /**
   * The portal that is associated with the item.
   */
  public val portal: Portal
    get() {
      if (!::_portal.isInitialized) {
        // Items built from a URL, or wrapped by Factory, have no Portal assigned yet. The portal
        // is resolved from the core item on first access and kept. The `!!` throws if the core
        // item reports no portal.
        _portal = Portal.Factory.convertToPublic(corePortalItem.portal)!!
      }
      return _portal
    }

  /**
   * The number of ratings for the portal item.
   *
   * @see [averageRating]
   */
  public val ratingCount: Int by ::_ratingCount

  /**
   * The URL of the service the portal item refers to.
   */
  public val serviceUrl: String
    get() = corePortalItem.serviceURL

  /**
   * The size of the item in bytes.
   */
  public val size: Long by corePortalItem::size

  /**
   * The portal item thumbnail file name.
   */
  internal val thumbnailFileName: String
    get() = corePortalItem.thumbnail.uri.substringAfterLast("/")

  /**
   * The type of the portal item.
   */
  public var type: PortalItemType
    get() = PortalItemType.Factory.convertToPublic(corePortalItem.type)
    set(value) {
      // Setting the type replaces the core value directly. The getter converts it back on each
      // read.
      corePortalItem.type = value.corePortalItemType
    }

  /**
   * The human-friendly portal item type name.
   */
  public val typeName: String by corePortalItem::typeName

  /**
   * The unknown properties associated with the portal item that aren't otherwise part of the
   * portal item readable and writable properties.
   */
  public val unknownJson: MutableMap<String, Any?>
    get() = _unknownJson ?: corePortalItem.unknownJSON
      .convertToPublic<String, Any?>(JsonNullElementConverter())
      .also { _unknownJson = it }

  /**
   * The unsupported properties associated with the portal item that aren't otherwise part of the
   * portal item readable and writable properties.
   */
  public val unsupportedJson: MutableMap<String, Any?>
    get() = _unsupportedJson ?: corePortalItem.unsupportedJSON
      .convertToPublic<String, Any?>(JsonNullElementConverter())
      .also { _unsupportedJson = it }

  /**
   * The REST URL to the portal item.
   */
  public val url: String
    get() = _url ?: corePortalItem.url.also { _url = it }

  /**
   * The number of views on the item.
   */
  public val viewCount: Int by corePortalItem::viewCount

  /**
   * Cancels an in-progress [load] or [retryLoad].
   */
  override fun cancelLoad(): Unit = loadableDelegate.cancelLoad()

  /**
   * Adds a comment for this portal item.
   *
   * @param comment the portal item comment
   */
  public suspend fun addComment(comment: String): Result<Unit> = runCatching {
    // A failed load aborts before any request is sent.
    load().getOrThrow()
    val response = PortalItemAddCommentRequest(portal.url, itemId, comment).response(portal.authenticationMode).getOrThrow()
    with(json.decodeFromString<PortalItemAddCommentResult>(response)) {
      if (!success) {
        throw Portal.createServiceException("Failed to add comment for the portal item with name '${name}': $comment")
      }
    }
    // refresh the comment count of portal item
    _commentCount = fetchPortalItemInfo().getOrThrow().commentCount
  }.onFailure { if (it is CancellationException) throw it }

  /**
   * Adds or updates rating on this portal item.
   *
   * @param rating the rating value
   */
  public suspend fun addRating(rating: Float): Result<Unit> = runCatching {
    // rating is normalized to be within 1-5 range
    val normalizedRating = rating.coerceIn(1f, 5f)
    load().getOrThrow()
    // The request carries the clamped value, but the error message shows the caller's raw value.
    // For example, a rating of 7 sends 5, and 0.2 sends 1.
    val response = PortalItemAddRatingRequest(portal.url, itemId, normalizedRating).response(portal.authenticationMode).getOrThrow()
    if (!json.decodeFromString<PortalSuccessResponse>(response).success) {
      throw Portal.createServiceException("Failed to add the rating $rating for the portal item with name '${name}'")
    }
    // refresh the average and the rating count of portal item
    fetchPortalItemInfo().getOrThrow().let {
      // These setters write through to corePortalItem, so averageRating and ratingCount report the
      // refreshed values.
      _averageRating = it.averageRating
      _ratingCount =  it.ratingCount
    }
  }.onFailure { if (it is CancellationException) throw it }

  /**
   * Fetches the collection of comments for this portal item.
   *
   * @return a list of comments
   */
  public suspend fun fetchComments(): Result<List<PortalItemComment>> = runCatching {
    // Unlike the editing methods, this does not load first. It uses the item ID and portal as they
    // currently stand.
    val response = PortalItemCommentsRequest(portal.url, itemId).response(portal.authenticationMode).getOrThrow()
    json.decodeFromString<PortalItemComments>(response).comments
  }.onFailure { if (it is CancellationException) throw it }

  /**
   * Fetches the groups to which this portal item was shared.
   *
   * @return portal groups
   */
  public suspend fun fetchGroups(): Result<PortalItemGroups> = runCatching {
    val response = PortalItemGroupsRequest(portal.url, itemId).response(portal.authenticationMode).getOrThrow()
    // `portal.url` on the line above has already run the getter, so `_portal` is initialized by
    // this point.
    json.decodeFromString<PortalItemGroups>(response).also { it.portal = _portal }
  }.onFailure { if (it is CancellationException) throw it }

  /**
   * Fetches the portal item info.
   *
   * @return a CorePortalItem created from the fetched portal item info.
   */
  internal suspend fun fetchPortalItemInfo(): Result<CorePortalItem> = runCatching {
    // The fresh CorePortalItem is not wrapped or cached. Callers only read counts from it.
    val response = PortalItemInfoRequest(portal.url, itemId).response(portal.authenticationMode).getOrThrow()
    CorePortalItem(response, portal.corePortal)
  }.onFailure { if (it is CancellationException) throw it }

  /**
   * Fetches portal items related to this portal item for a given [relationship].
   *
   * @param relationship the PortalItemRelationship
   * @param direction the relationship direction indicating the relationship from the perspective
   * of the current item
   * @return a list of related portal items
   */
  public suspend fun fetchRelatedItems(
    relationship: PortalItemRelationship,
    direction: PortalItemRelationshipDirection
  ): Result<List<PortalItem>> = fetchRelatedItems(Collections.singleton(relationship), direction)

  /**
   * Fetches portal items related to this portal item for a given [relationships].
   *
   * The set of [relationships] can limit the relationships of interest to only a subset of the
   * possible set.
   *
   * @param relationships the relationships of interest
   * @param direction the direction indicating the relationship from the perspective of the current item
   * @return a list of related portal items
   */
  public suspend fun fetchRelatedItems(
    relationships: Iterable<PortalItemRelationship>,
    direction: PortalItemRelationshipDirection
  ): Result<List<PortalItem>> = runCatching {
    val response = RelatedPortalItemsRequest(portal.url, itemId, relationships, direction).response(portal.authenticationMode).getOrThrow()
    // While decoding, this item's portal is set as the resource for PortalItemStringSerializer.
    // Each related item in the response is then created against this same portal.
    json.decodeFromStringWithLockingStringSerializer(RelatedItemsData.serializer(), response, PortalItemStringSerializer) {
      resource = _portal
    }.relatedItems
  }.onFailure { if (it is CancellationException) throw it }

  /**
   * Shares the item with everyone or with the members of the organization of the [portal].
   *
   * This method will update the [access] property of the portal item.
   *
   * @param everyone whether the item is shared with everyone
   * @param organization whether the item is shared with members of the organization
   */
  public suspend fun shareWith(everyone: Boolean, organization: Boolean = false): Result<Unit> = runCatching {
    load().getOrThrow()
    ArcGISEnvironment.license.checkIfEditingAllowed()
    // The body is decoded only to reject an unparsable response. A parse error fails the call
    // before access is updated.
    PortalItemShareRequest(portal.url, this, everyone, organization).response(portal.authenticationMode).getOrThrow().also {
      // Ignore the returned properties
      json.decodeFromString<PortalItemShareResult>(it)
    }
    // Access is re-read from the server rather than derived from the everyone and organization
    // flags.
    updateAccessProperty()
    // Without this, the lambda's value would be the Result<String> from updateAccessProperty. That
    // failure is already thrown by its onFailure, so only success reaches this line.
    Unit
  }.onFailure { if (it is CancellationException) throw it }

  /**
   * Shares the item with the groups specified.
   *
   * @param groups the portal groups
   * @return the groups the portal reported the item as not shared with
   */
  public suspend fun shareWithGroups(groups: Iterable<PortalGroup>): Result<List<PortalGroup>> {
    return runCatching {
      // A non-local return skips the load, the license check and the request, so an empty input
      // gives an empty list with no network call. The groups are iterated several times below, so
      // the Iterable must yield the same elements on every pass.
      if (groups.toList().isEmpty()) return Result.success(emptyList())
      load().getOrThrow()
      ArcGISEnvironment.license.checkIfEditingAllowed()
      val response = PortalItemShareRequest(portal.url, this, shareWithEveryone = false, false, groups.map { it.id }).response(portal.authenticationMode).getOrThrow()
      val notSharedWithIds = json.decodeFromString<PortalItemShareResult>(response).notSharedWith
      // Keeps the input groups whose ID the portal listed as not shared, in input order, including
      // any duplicates. An empty result means the portal reported no failures.
      groups.filter { group -> notSharedWithIds.any { it == group.id } }
    }.onFailure { if (it is CancellationException) throw it }
  }

  /**
   * Returns the JSON representation of the portal item.
   */
  public override fun toJson(): String = jsonSerializableDelegate.toJson()

  /**
   * Tries to update the [access] property of the portal item.
   *
   * @return if the update was successful
   */
  internal suspend fun tryUpdateAccessProperty(): Boolean = runCatching {
    // The exception from updateAccessProperty is caught here and becomes false. Cancellation is
    // still rethrown.
    updateAccessProperty()
  }.onFailure { if (it is CancellationException) throw it }.isSuccess

  /**
   * Unshares the item: it is no longer shared with everyone or the organization, and it is
   * unshared from the groups it was shared with.
   *
   * This method will update the [access] property of the portal item.
   */
  public suspend fun unshare(): Result<Unit> = runCatching {
    load().getOrThrow()
    // set access to private
    shareWith(everyone = false, organization = false).getOrThrow()
    // The access property may have changed in shareWith, so refetch current access value
    val response = PortalUserItemRequest(portal.url, this).response(portal.authenticationMode).getOrThrow()
    val currentSharing = json.decodeFromString<PortalUserItemSharingResult>(response).sharing
    // With no sharing block, access keeps whatever shareWith stored and no groups are unshared.
    if (currentSharing != null) {
      // keep the refreshed access property
      _portalAccess = currentSharing.access
      // only private items can have groups
      if (currentSharing.groups.isNotEmpty()) {
        // groups associated with this item
        val groupsIds = currentSharing.groups
        // unshare the item from the groups
        PortalItemUnshareRequest(portal.url, this, groupsIds).response(portal.authenticationMode).getOrThrow().also {
          // Ignore the returned properties
          json.decodeFromString<PortalItemUnshareResult>(it)
        }
      }
    }
  }.onFailure { if (it is CancellationException) throw it }

  /**
   * Unshares the item from the specified groups.
   *
   * @param groups the groups from which the item should be unshared
   * @return the groups the portal reported the item as not unshared from
   */
  public suspend fun unshareGroups(groups: Iterable<PortalGroup>): Result<List<PortalGroup>> {
    return runCatching {
      if (groups.toList().isEmpty()) return Result.success(emptyList())
      load().getOrThrow()
      ArcGISEnvironment.license.checkIfEditingAllowed()
      val response = PortalItemUnshareRequest(portal.url, this, groups.map { it.id }).response(portal.authenticationMode).getOrThrow()
      val notUnsharedFromIds = json.decodeFromString<PortalItemUnshareResult>(response).notUnsharedFrom
      groups.filter { group -> notUnsharedFromIds.any { it == group.id } }
    }.onFailure { if (it is CancellationException) throw it }
  }

  /**
   * Updates the portal item content on the portal server with the [contentParameters].
   *
   * @param contentParameters the update parameters.
   */
  public suspend fun updateContent(contentParameters: PortalItemContentParameters): Result<Unit> = runCatching {
    load().getOrThrow()
    ArcGISEnvironment.license.checkIfEditingAllowed()
    // This `when` is an expression with no else branch. Any new subtype of
    // PortalItemContentParameters needs a branch here, or this line no longer compiles.
    val request: PortalRequest = when (contentParameters) {
      is PortalItemFileContentParameters -> {
        PortalUserAddItemWithFileRequest(
          portal.url, owner, this, contentParameters, folderId, true
        )
      }

      is PortalItemJsonContentParameters -> {
        PortalUserAddItemWithTextRequest(
          portal.url, owner, this, contentParameters, folderId, true
        )
      }

      is PortalItemUrlContentParameters -> {
        PortalUserAddItemWithUrlRequest(
          portal.url, owner, this, contentParameters, folderId, true
        )
      }
    }
    val response = request.response(portal.authenticationMode).getOrThrow()
    // The result is decoded with PortalUser's parser, not this class's json instance.
    PortalUser.json.decodeFromString<PortalItemAddUpdateResult>(response).apply {
      if (!success) {
        throw Portal.createServiceException("Failed to update the PortalItem with id $itemId.")
      }
    }
    Unit
  }.onFailure { if (it is CancellationException) throw it }

  /**
   * Updates the properties of the portal item on the portal server.
   */
  public override suspend fun updateItemProperties(): Result<Unit> = runCatching {
    load().getOrThrow()
    ArcGISEnvironment.license.checkIfEditingAllowed()
    val response = PortalUserUpdateItemRequest(
      portal.url, owner, this
    ).response(portal.authenticationMode).getOrThrow()
    PortalUser.json.decodeFromString<PortalItemAddUpdateResult>(response).apply {
      if (!success) {
        throw Portal.createServiceException("Failed to update the PortalItem with id $itemId.")
      }
    }
    Unit
  }.onFailure { if (it is CancellationException) throw it }

  /**
   * Loads this PortalItem.
   */
  public override suspend fun load(): Result<Unit> = loadableDelegate.load()

  /**
   * Retries loading this PortalItem.
   */
  public override suspend fun retryLoad(): Result<Unit> = loadableDelegate.retryLoad()

  /**
   * Updates the portal access property of the portal item.
   *
   * @return The current sharing status
   */
  private suspend fun updateAccessProperty(): Result<String> =
    PortalUserItemRequest(portal.url, this).response(portal.authenticationMode).onSuccess { response ->
      val currentSharing = json.decodeFromString<PortalUserItemSharingResult>(response).sharing
      // A response without a sharing block resets access to an unknown case instead of keeping the
      // previous value.
      _portalAccess = currentSharing?.access ?: PortalAccess.unknownCase("Unknown")
    }.onFailure { throw it }

  public companion object {
    /**
     * Creates a PortalItem instance from the given [json] if it is valid.
     *
     * @param json String that contains serialized PortalItem
     * @param portal the portal the item belongs to
     */
    public fun fromJsonOrNull(json: String, portal: Portal): PortalItem? =
      runCatching { PortalItem(json, portal) }.getOrNull()

    /**
     * Lets kotlinx.serialization find PortalItemSerializer for PortalItem through the companion.
     */
    public fun serializer(): KSerializer<PortalItem> = PortalItemStringSerializer
  }

  /**
   * A factory class to map instances of interop [CorePortalItem] to instances of [PortalItem].
   */
  internal object Factory : WrapperCachingFactory<CorePortalItem, PortalItem>(::PortalItem)
}

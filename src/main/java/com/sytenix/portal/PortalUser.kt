package com.sytenix.portal

import com.sytenix.ArcGISEnvironment
import com.sytenix.LoadStatus
import com.sytenix.Loadable
import com.sytenix.LoadableImplWithData
import com.sytenix.UnitSystem
import com.sytenix.annotations.SyteNixApiExperimental
import com.sytenix.http.internal.portal.PortalUserAddItemWithFileRequest
import com.sytenix.http.internal.portal.PortalUserAddItemWithTextRequest
import com.sytenix.http.internal.portal.PortalUserAddItemWithUrlRequest
import com.sytenix.http.internal.portal.PortalUserContentRequest
import com.sytenix.http.internal.portal.PortalUserCreateFolderRequest
import com.sytenix.http.internal.portal.PortalUserDeleteFolderRequest
import com.sytenix.http.internal.portal.PortalUserDeleteItemRequest
import com.sytenix.http.internal.portal.PortalUserItemShareRequest
import com.sytenix.http.internal.portal.PortalUserItemUnshareRequest
import com.sytenix.http.internal.portal.PortalUserMoveItemRequest
import com.sytenix.http.internal.portal.PortalUserMoveItemsRequest
import com.sytenix.internal.checkIfEditingAllowed
import com.sytenix.internal.io.decodeFromStringWithLockingStringSerializer
import com.sytenix.internal.jni.CoreErrorType
import com.sytenix.io.JsonSerializable
import com.sytenix.mapping.PortalItem
import com.sytenix.mapping.PortalItemStringSerializer
import com.sytenix.portal.internal.PortalItemAddUpdateResult
import com.sytenix.portal.internal.PortalItemMoveDeleteResult
import com.sytenix.portal.internal.PortalItemMoveDeleteResults
import com.sytenix.portal.internal.PortalItemShareResult
import com.sytenix.portal.internal.PortalItemUnshareResult
import com.sytenix.portal.internal.PortalUserCreateDeleteFolderResult
import com.sytenix.portal.internal.PortalUserDeleteItemResult
import kotlinx.coroutines.flow.StateFlow
import kotlinx.serialization.json.Json
import java.time.Instant
import java.util.concurrent.CancellationException

/**
 * Represents a user in a portal.
 */
public class PortalUser internal constructor(
  public val portal: Portal,
  public val username: String,
  private val loadableData: LoadableImplWithData<PortalUserLoadableData>
) : JsonSerializable, Loadable {

  /**
   * Creates unloaded data keyed by the portal URL and username. Properties return null, empty or
   * default values until load() succeeds.
   */
  public constructor(portal: Portal, username: String) : this(
    portal,
    username,
    LoadableImplWithData.createForPortalUser(portal.url, username)
  )

  /**
   * Cache for thumbnail, filled on the first access after the user data is available.
   */
  private var _thumbnail: LoadableImage? = null
  /**
   * This does no license check or item load itself; deletePortalItem does both before calling it.
   */
  private suspend fun deleteItem(portalItem: PortalItem): Result<Unit> =
    suspendRunCatching {
      // post the request
      val responseString =
          PortalUserDeleteItemRequest(portal.url, username, portalItem)
              .response(portal.authenticationMode).getOrThrow()
      // check the delete status
      val deleteResponse = json.decodeFromString<PortalUserDeleteItemResult>(responseString)
      // verify that the deletion was successful
      if (!deleteResponse.success) {
        // Only a message is passed here, unlike moveItem, which forwards the server's error code
        // and message.
        throw Portal.createServiceException(
          "Failed to delete portal item with ID ${portalItem.itemId} for user $username."
        )
      }
    }
  /**
   * The user's name defined by the user.
   */
  @SyteNixApiExperimental
  public val userDefinedName: String?
    get() = loadableData.getOrNull()?.udn

  private suspend fun moveItem(
    portalItem: PortalItem,
    toFolder: PortalFolder?
  ): Result<Unit> =
    suspendRunCatching {
      // post the request
      val request =
        if (toFolder != null) {
          PortalUserMoveItemRequest(
            portal.url,
            username,
            portalItem,
            toFolder.folderId
          )
        } else {
          // Without a folder id, the request is built with no destination folder.
          PortalUserMoveItemRequest(
            portal.url,
            username,
            portalItem
          )
        }
      val responseString =
        request
              .response(portal.authenticationMode).getOrThrow()
      // check the move folder status
      val moveItemResult = json.decodeFromString<PortalItemMoveDeleteResult>(responseString)
      // verify that the move folder was successful
      if (!moveItemResult.success) {
        // The server's error code is forwarded, with UNKNOWN used when the response has no error.
        // A null toFolder appears as "null" in the message.
        throw Portal.createServiceException(
          "Failed to move portal item with ID ${portalItem.itemId} to folder $toFolder.",
          moveItemResult.error?.code ?: CoreErrorType.UNKNOWN.value,
          moveItemResult.error?.message
        )
      }
    }
  /**
   * The item id and folder id from the server must be set before load(), so that the load fetches
   * the newly created item rather than the local unsaved one.
   */
  private suspend fun reloadPortalItem(portalItem: PortalItem, itemId: String, folderId: String?) {
    portalItem.itemId = itemId
    portalItem.folderId = folderId
    portalItem.load().getOrThrow()
  }

  /**
   * Adds [portalItem] to the user's content with an optional [portalFolder].
   */
  public suspend fun addPortalItem(
    portalItem: PortalItem,
    contentParameters: PortalItemContentParameters,
    portalFolder: PortalFolder? = null
  ): Result<Unit> =
    suspendRunCatching {
      // Check the portal item's load status
      if (portalItem.loadStatus.value == LoadStatus.NotLoaded) {
      } else {
        // Only a NotLoaded item is accepted. Loading, Loaded and FailedToLoad items are all
        // rejected before the license check or any network call.
        throw Throwable("The PortalItem to be added to the Portal must not be loaded.")
      }

      // check if editing capabilities are allowed by the authorized license
      ArcGISEnvironment.license.checkIfEditingAllowed()

      // make the appropriate request depending on the content parameter type
      val folderId = portalFolder?.folderId
      // Each content parameter type has its own add request. All three get the same folderId,
      // which is null when no folder was passed.
      val request = when (contentParameters) {
        is PortalItemFileContentParameters ->
          PortalUserAddItemWithFileRequest(
            portal.url,
            username,
            portalItem,
            contentParameters,
            folderId
          )
        is PortalItemJsonContentParameters ->
          PortalUserAddItemWithTextRequest(
            portal.url,
            username,
            portalItem,
            contentParameters,
            folderId
          )
        is PortalItemUrlContentParameters ->
          PortalUserAddItemWithUrlRequest(
            portal.url,
            username,
            portalItem,
            contentParameters,
            folderId
          )
      }

      // run the request and get the response string
      val responseString = request.response(portal.authenticationMode).getOrThrow()

      // deserialize the response string
      val addItemResponse = json.decodeFromString<PortalItemAddUpdateResult>(responseString)

      // verify that the addition was successful
      if (addItemResponse.success) {
        // reload the portal item
        reloadPortalItem(portalItem, addItemResponse.itemId, addItemResponse.folderId)
      } else {
        // addItemResponse.itemId may be null here, because the add did not succeed.
        throw Portal.createServiceException("Failed to add the PortalItem ${addItemResponse.itemId} to the Portal.")
      }
    }

  /**
   * Adds the [PortalItem] specified by the [portalItem] to the user's favorites
   * folder.
   */
  public suspend fun addToFavorites(portalItem: PortalItem): Result<Unit> =
    suspendRunCatching {
      // load the portal asynchronously if not loaded
      portal.load().getOrThrow()
      // load the portal user so the favorites group id is available
      load().getOrThrow()
      // construct the request to share the item to favorites
      val responseString = PortalUserItemShareRequest(
        portal.url,
        portalItem,
        false,
        true,
        listOf(favoritesGroupId)
      )
        .response(portal.authenticationMode).getOrThrow()

      // parse the successfully shared groups from the response
      val responseObject = json.decodeFromString<PortalItemShareResult>(responseString)

      // check if the item was shared successfully to the favorites group
      if (responseObject.notSharedWith.contains(favoritesGroupId)) {
        // Favorites are kept by sharing the item to the favorites group. Failure is detected only
        // by that group id appearing in notSharedWith.
        throw Portal.createServiceException("Failed to add the portal item to favorites folder.")
      }

      // update the access property after the request is made
      portalItem.tryUpdateAccessProperty()
    }
  /**
   * Cancels only this user's load, not the portal's load.
   */
  override fun cancelLoad() {
    loadableData.cancelLoad()
  }

  /**
   * Creates a folder with the specified [title] for the user.
   */
  public suspend fun createFolder(title: String): Result<PortalFolder> =
    suspendRunCatching {
      // check if editing capabilities are allowed by the authorized license
      ArcGISEnvironment.license.checkIfEditingAllowed()
      // make the request to create a folder with title provided
      val responseString = PortalUserCreateFolderRequest(portal.url, username, title).response(portal.authenticationMode)
        .getOrThrow()

      // parse the response and get the PortalFolder
      val createFolderResult =
        json.decodeFromString<PortalUserCreateDeleteFolderResult>(responseString)
      // The folder parsed from the response becomes the Result value.
      if (createFolderResult.success) {
        createFolderResult.folder
      } else {
        throw Portal.createServiceException("Failed to create folder $title for user $username.")
      }
    }

  /**
   * Deletes the specified [folder].
   */
  public suspend fun deleteFolder(folder: PortalFolder): Result<Unit> =
    suspendRunCatching {
      // check if editing capabilities are allowed by the authorized license
      ArcGISEnvironment.license.checkIfEditingAllowed()
      // make a request to delete the folder with folder id
      val responseString = PortalUserDeleteFolderRequest(portal.url, folder.username, folder.folderId)
        .response(portal.authenticationMode)
            .getOrThrow()

      // parse the response and verify the operation was a success
      val deleteFolderResult =
        json.decodeFromString<PortalUserCreateDeleteFolderResult>(responseString)
      // The request is built from the folder's own username, not this user's username.
      if (!deleteFolderResult.success) {
        throw Portal.createServiceException(
          "Failed to delete folder ${folder.title} for user ${folder.username}."
        )
      }
    }

  /**
   * Deletes the specified [PortalItem] belonging to this user from the portal.
   */
  public suspend fun deletePortalItem(portalItem: PortalItem): Result<Unit> =
    suspendRunCatching {
      // check if editing capabilities are allowed by the authorized license
      ArcGISEnvironment.license.checkIfEditingAllowed()

      // load the portalItem if not yet loaded
      portalItem.load().getOrThrow()

      // call the deleteItem method with the portalItem
      deleteItem(portalItem).getOrThrow()
    }

  /**
   * Loads and returns the user's content.
   */
  public suspend fun fetchContent(): Result<PortalUserContent> {
    return suspendRunCatching {
      // load the portal asynchronously if not loaded
      portal.load().getOrThrow()

      // request the user's content
      val responseString =
          PortalUserContentRequest(portal.url, username)
              .response(portal.authenticationMode)
              .getOrThrow()


      // convert the response into a JSON object and get the PortalUserContent from it
      json.decodeFromStringWithLockingStringSerializer(PortalUserContent.serializer(), responseString, PortalItemStringSerializer) {
        // The portal is given to the item serializer during decoding, so each decoded PortalItem
        // is created against this portal.
        resource = portal
      }
    }
  }

  /**
   * Fetches the user's content within a [folderId].
   */
  public suspend fun fetchContentInFolder(folderId: String): Result<List<PortalItem>> =
    suspendRunCatching {
      // load the portal asynchronously if not loaded
      portal.load().getOrThrow()
      // request the user's content in the folder
      val responseString =
          PortalUserContentRequest(portal.url, username, folderId)
              .response(portal.authenticationMode).getOrThrow()
      // convert the response into a JSON object and get the PortalUserContent from it
      val userContent = json.decodeFromStringWithLockingStringSerializer(PortalUserContent.serializer(), responseString, PortalItemStringSerializer) {
        // As in fetchContent, decoded items are bound to this portal. Only the item list is
        // returned, and the rest of the content is discarded.
        resource = portal
      }
      // return the item list
      userContent.items
    }

  /**
   * Fetches whether the item specified by [portalItem] belongs to the favorites folder.
   */
  public suspend fun fetchFavoritesStatus(portalItem: PortalItem): Result<Boolean> = suspendRunCatching {
    // load the portal user
    load().getOrThrow()
    // fetch the PortalItem groups and filter for the favorites group id
    portalItem.fetchGroups().map { userCommunity ->
      userCommunity.admins.any { it.id == favoritesGroupId }
    }.getOrThrow()
  }
  /**
   * The access property of a [PortalUser].
   */
  public val access: PortalAccess?
    get() = loadableData.getOrNull()?.access

  /**
   * The assigned credits of a [PortalUser].
   */
  public val assignedCredits: Double?
    get() = loadableData.getOrNull()?.assignedCredits

  /**
   * The available credits of a [PortalUser].
   */
  public val availableCredits: Double?
    get() = loadableData.getOrNull()?.availableCredits

  /**
   * The list of categories of a [PortalUser].
   */
  public val categories: List<String>
    get() = loadableData.getOrNull()?.categories ?: listOf()

  /**
   * The creation date of a [PortalUser].
   */
  public val creationDate: Instant?
    get() = loadableData.getOrNull()?.created

  /**
   * The description of a [PortalUser].
   */
  public val description: String
    get() = loadableData.getOrNull()?.description ?: ""

  /**
   * The email of a [PortalUser].
   */
  public val email: String
    get() = loadableData.getOrNull()?.email ?: ""

  /**
   * The ID of the favorites group.
   */
  public val favoritesGroupId: String
    get() = loadableData.getOrNull()?.favGroupId ?: ""

  /**
   * The first name of a [PortalUser].
   */
  public val firstName: String
    get() = loadableData.getOrNull()?.firstName ?: ""

  /**
   * The full name of a [PortalUser].
   */
  public val fullName: String
    get() = loadableData.getOrNull()?.fullName ?: ""

  /**
   * The list of all groups to which a [PortalUser] belongs.
   */
  public val groups: List<PortalGroup>
    get() = loadableData.getOrNull()?.groups?.map { it.toPortalGroup(portal) } ?: listOf()

  /**
   * The last name of a [PortalUser].
   */
  public val lastName: String
    get() = loadableData.getOrNull()?.lastName ?: ""

  /**
   * The status of a loadable object.
   */
  public override val loadStatus: StateFlow<LoadStatus>
    get() = loadableData.loadStatus

  /**
   * The last modified date of a [PortalUser].
   */
  public val modificationDate: Instant?
    get() = loadableData.getOrNull()?.modified

  /**
   * The organization ID of a [PortalUser].
   */
  public val organizationId: String
    get() = loadableData.getOrNull()?.orgId ?: ""

  /**
   * The list of privileges of a [PortalUser].
   */
  public val privileges: List<PortalPrivilege>
    get() = loadableData.getOrNull()?.privileges ?: listOf()

  /**
   * The role of a [PortalUser].
   */
  public val role: PortalUserRole?
    get() = loadableData.getOrNull()?.role

  /**
   * The list of the tags of a [PortalUser].
   */
  public val tags: List<String>
    get() = loadableData.getOrNull()?.tags ?: listOf()

  /**
   * The thumbnail of a [PortalUser].
   */
  public val thumbnail: LoadableImage?
    get() {
      // While the user data is missing this stays null, and the next access tries again. Once set,
      // the same LoadableImage is always returned.
      if (_thumbnail == null) {
        _thumbnail = loadableData.getOrNull()?.let { getThumbnailImage(it, portal) }
      }
      return _thumbnail
    }

  /**
   * The unit system of a [PortalUser].
   */
  public val units: UnitSystem?
    get() = loadableData.getOrNull()?.units

  /**
   * The user ID of a [PortalUser].
   */
  public val userId: String?
    get() = loadableData.getOrNull()?.id

  /**
   * Loads the PortalUser instance.
   */
  public override suspend fun load(): Result<Unit> {
    // Loading is delegated, so repeated calls share the state held in loadableData.
    return loadableData.load()
  }

  /**
   * Moves the [PortalItem] specified by the [PortalItem] to
   * the specified [toFolder] of the user.
   */
  public suspend fun movePortalItem(
    portalItem: PortalItem,
    toFolder: PortalFolder? = null
  ): Result<Unit> =
    suspendRunCatching {
      // check if editing capabilities are allowed by the authorized license
      ArcGISEnvironment.license.checkIfEditingAllowed()
      // load the portal item
      portalItem.load().getOrThrow()
      // move the item
      moveItem(portalItem, toFolder).getOrThrow()
    }

  /**
   * Moves multiple [portalItems] to the specified [toFolder] of the user.
   * Returns a list of [PortalItemMoveError] for the items that failed to move.
   */
  public suspend fun movePortalItems(
    portalItems: Iterable<PortalItem>,
    toFolder: PortalFolder? = null
  ): Result<List<PortalItemMoveError>> =
    suspendRunCatching {
      // check if editing capabilities are allowed by the authorized license
      ArcGISEnvironment.license.checkIfEditingAllowed()
      // All ids go in one request as a comma-joined list, e.g. items "a1" and "b2" become "a1,b2".
      val portalItemIds = portalItems.joinToString(",") { it.itemId }
      // A null toFolder is sent as "/", so the request always carries a folder value.
      val folderId = toFolder?.folderId ?: "/"
      // post the request
      val responseString =
          PortalUserMoveItemsRequest(portal.url, username, portalItemIds, folderId)
              .response(portal.authenticationMode).getOrThrow()
      // check the move status
      val moveItemsResults =
        json.decodeFromString<PortalItemMoveDeleteResults>(responseString).results
      // Only failed results that include an error object are reported. A failed result without one
      // is dropped from the returned list.
      val portalItemMoveErrors =
        moveItemsResults.filter { !it.success }.mapNotNull {
          it.error?.let { error ->
            PortalItemMoveError(error.code, error.message, it.itemId)
          }
        }
      // An empty list means no result reported an error. It does not confirm that the server
      // listed every id.
      portalItemMoveErrors
    }

  /**
   * Removes the [PortalItem] specified by the [portalItem] from the user's favorites
   * folder.
   */
  public suspend fun removeFromFavorites(portalItem: PortalItem): Result<Unit> =
    suspendRunCatching {
      // load the portal asynchronously if not loaded
      portal.load().getOrThrow()
      // load the portal user so the favorites group id is available
      load().getOrThrow()

      // constructs a request to remove the PortalItem from the user's favorites folder
      val responseString =
          PortalUserItemUnshareRequest(portal.url, portalItem, listOf(favoritesGroupId))
              .response(portal.authenticationMode).getOrThrow()

      // Failure is detected only by the favorites group id appearing in notUnsharedFrom. Any other
      // content in the response is not checked.
      val responseObject = json.decodeFromString<PortalItemUnshareResult>(responseString)
      // if the item was successfully removed from the favorites folder, then
      // the favorites group id shouldn't be in the notUnsharedFrom parameter
      if (responseObject.notUnsharedFrom.contains(favoritesGroupId)) {
        throw Portal.createServiceException("Failed to remove the portal item from favorites folder.")
      }

      // update the access property after the request is made
      portalItem.tryUpdateAccessProperty()
    }

  /**
   * Delegates to loadableData.retryLoad().
   */
  override suspend fun retryLoad(): Result<Unit> {
    return loadableData.retryLoad()
  }

  public companion object {

    /**
     * This single decoder is shared by all PortalUser instances for portal responses.
     * ignoreUnknownKeys stops extra response fields from failing decoding, and isLenient accepts
     * loosely formatted JSON.
     */
    internal val json = Json {
      ignoreUnknownKeys = true
      isLenient = true
    }

    /**
     * Creates a [PortalUser] from a JSON [encodedString].
     */
    public fun fromJsonOrNull(encodedString: String, portal: Portal): PortalUser? {
      // Returns null when the JSON cannot be parsed. No PortalUser is created in that case.
      val portalUserData = PortalUserLoadableData.fromJsonOrNull(encodedString)
      return if (portalUserData == null) null else {
        // The user is built around data that is already parsed, and the username comes from the
        // JSON rather than from the caller.
        PortalUser(
          portal,
          portalUserData.username,
          LoadableImplWithData(portalUserData)
        )
      }
    }
  }

  public override fun toJson(): String {
    // Returns an empty string when the user data is not loaded.
    return loadableData.getOrNull()?.toJson() ?: ""
  }
}

/**
 * Runs [block] and wraps its outcome in a [Result], rethrowing a [CancellationException].
 */
private inline fun <T> suspendRunCatching(block: () -> T): Result<T> {
  // Every other Throwable, including Errors, is captured into the Result.
  val result = runCatching(block)
  result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
  return result
}

/**
 * Creates the user of these already loaded data on [portal].
 */
internal fun PortalUserLoadableData.toPortalUser(portal: Portal): PortalUser =
  PortalUser(portal, username, LoadableImplWithData(this))

/**
 * The user's thumbnail under the portal's community users path, or null when the user data names
 * no thumbnail file. The file name is appended as given, with no escaping.
 */
private fun getThumbnailImage(data: PortalUserLoadableData, portal: Portal): LoadableImage? =
  data.thumbnailUri?.let { LoadableImage(portal.url + "/sharing/rest/community/users/" + data.username + "/info/" + it) }

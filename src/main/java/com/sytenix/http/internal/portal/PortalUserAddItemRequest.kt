package com.sytenix.http.internal.portal

import com.sytenix.httpcore.FilePart
import com.sytenix.httpcore.HttpOperation
import com.sytenix.httpcore.Request
import com.sytenix.mapping.PortalItem

/**
 * Creates request to add an item for the specified user,
 * the item is defined in the input [portalItem] object.
 *
 * PATH: content/users/{username}/addItem
 *
 * @param baseUrl the target base url of the Portal site.
 * @param username the target user profile.
 * @param portalItem the target [PortalItem] information used as a request body.
 * @param toFolderId the optional target folder identifier for the item.
 * @param isUpdating flag to indicate if the request is being used to update an existing item.
 */
internal abstract class PortalUserAddItemRequest(
  baseUrl: String,
  private val username: String,
  private val portalItem: PortalItem,
  private val toFolderId: String? = "",
  private val isUpdating: Boolean = false
) : PortalRequest(url = baseUrl) {

  /**
   * Computed once at construction; a null or empty folder id targets the user's root folder, e.g.
   * "content/users/jo/addItem".
   */
  override val route: String =
    if (toFolderId.isNullOrEmpty()) {
      "content/users/$username/addItem"
    } else {
      "content/users/$username/$toFolderId/addItem"
    }

  override val httpOperation: HttpOperation = HttpOperation.MultipartPost

  /**
   * The "type" parameter always comes before the item details, and subclasses append their content
   * after this list.
   */
  override val parameters: MutableList<Request.Parameter> =
    (super.parameters +
      Request.Parameter(name = "type", value = portalItem.type.encoding) +
      buildRequestParameters(portalItem, isUpdating)).toMutableList()

  /**
   * This is a getter, so each read compresses the thumbnail bitmap again; with no thumbnail only
   * the parent's parts are returned.
   */
  override val fileParts: List<FilePart>
    get() = getThumbnailFilePart(portalItem)?.let { super.fileParts + it } ?: super.fileParts
}

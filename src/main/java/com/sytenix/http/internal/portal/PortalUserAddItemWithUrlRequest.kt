package com.sytenix.http.internal.portal

import com.sytenix.httpcore.Request
import com.sytenix.mapping.PortalItem
import com.sytenix.portal.PortalItemUrlContentParameters

/**
 * Creates request to add an item for the specified user with an external url content,
 * the url content is defined in the input [contentParameters] object.
 *
 * PATH: content/users/{username}/{folderId}/addItem
 *
 * @param baseUrl the target base url of the Portal site.
 * @param username the target user profile.
 * @param portalItem the target [PortalItem] information used as a request body.
 * @param contentParameters the external URL that will be hosted in the item.
 * @param folderId the optional target folder identifier for the item.
 * @param isUpdating flag to indicate if the request is being used to update an existing item.
 */
internal class PortalUserAddItemWithUrlRequest(
  baseUrl: String,
  private val username: String,
  private val portalItem: PortalItem,
  private val contentParameters: PortalItemUrlContentParameters,
  private val folderId: String? = "",
  private val isUpdating: Boolean = false
) : PortalUserAddItemRequest(
  baseUrl = baseUrl,
  username = username,
  portalItem = portalItem,
  toFolderId = folderId,
  isUpdating = isUpdating
) {

  /**
   * Adds the content URL in its external string form after the parent's "type" and item details,
   * so "url" always comes last.
   */
  override val parameters: MutableList<Request.Parameter> =
    (super.parameters + Request.Parameter(name = "url", value = contentParameters.value.toExternalForm())).toMutableList()
}

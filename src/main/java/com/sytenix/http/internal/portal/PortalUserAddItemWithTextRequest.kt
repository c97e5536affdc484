package com.sytenix.http.internal.portal

import com.sytenix.httpcore.Request
import com.sytenix.mapping.PortalItem
import com.sytenix.portal.PortalItemJsonContentParameters

/**
 * Creates request to add an item for the specified user with an external text content,
 * the text content is defined in the input [contentParameters] object.
 *
 * PATH: content/users/{username}/addItem
 *
 * @param baseUrl the target base url of the Portal site.
 * @param username the target user profile.
 * @param portalItem the target [PortalItem] information used as a request body.
 * @param contentParameters the external text content that will be hosted in the item.
 * @param folderId the optional target folder identifier for the item.
 * @param isUpdating flag to indicate if the request is being used to update an existing item.
 */
internal class PortalUserAddItemWithTextRequest(
  baseUrl: String,
  private val username: String,
  private val portalItem: PortalItem,
  private val contentParameters: PortalItemJsonContentParameters,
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
   * Reads the parent's finished list, which already holds "type" and the item details, and appends
   * the text content after them, so "text" always comes last.
   */
  override val parameters: MutableList<Request.Parameter> =
    (super.parameters + Request.Parameter(name = "text", value = contentParameters.value)).toMutableList()
}

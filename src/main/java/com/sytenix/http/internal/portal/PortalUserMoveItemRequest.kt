package com.sytenix.http.internal.portal

import com.sytenix.httpcore.HttpOperation
import com.sytenix.httpcore.Request
import com.sytenix.mapping.PortalItem

/**
 * Creates request to move an item for the specified user.
 *
 * PATH: content/users/{username}/{folderId}/items/{itemId}/move
 *
 * @param baseUrl the target base url of the Portal site.
 * @param username the target user profile.
 * @param portalItem the target [PortalItem] information.
 * @param toFolderId the target folder identifier in which the item is being moved to, "/" by default.
 */
internal class PortalUserMoveItemRequest(
  baseUrl: String,
  private val username: String,
  private val portalItem: PortalItem,
  private val toFolderId: String = "/"
) : PortalRequest(url = baseUrl) {

  override val httpOperation: HttpOperation = HttpOperation.Post

  /**
   * The route names the item's current folder, root when folderId is null or empty; the
   * destination goes in "folder".
   */
  override val route: String =
    if (portalItem.folderId.isNullOrEmpty()) {
      "content/users/$username/items/${portalItem.itemId}/move"
    } else {
      "content/users/$username/${portalItem.folderId}/items/${portalItem.itemId}/move"
    }

  override val parameters: MutableList<Request.Parameter> =
    (super.parameters + Request.Parameter(name = "folder", value = toFolderId)).toMutableList()
}

package com.sytenix.http.internal.portal

import com.sytenix.httpcore.HttpOperation
import com.sytenix.mapping.PortalItem

/**
 * Creates request to delete an item for the specified user.
 *
 * PATH: content/users/{username}/{folderId}/items/{itemId}/delete
 *
 * @param baseUrl the target base url of the Portal site.
 * @param username the target user profile.
 * @param portalItem the target [PortalItem] information to be deleted.
 */
internal class PortalUserDeleteItemRequest(
  baseUrl: String,
  private val username: String,
  private val portalItem: PortalItem
) :
  PortalRequest(url = baseUrl) {

  override val httpOperation: HttpOperation = HttpOperation.Post

  /**
   * Uses the item's own folder id; null or empty means the item sits in the root folder, so the
   * folder segment is dropped.
   */
  override val route: String =
    if (portalItem.folderId.isNullOrEmpty()) {
      "content/users/$username/items/${portalItem.itemId}/delete"
    } else {
      "content/users/$username/${portalItem.folderId}/items/${portalItem.itemId}/delete"
    }
}

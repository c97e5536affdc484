package com.sytenix.http.internal.portal

import com.sytenix.mapping.PortalItem

/**
 * Creates request to get the specified user's portal item information.
 *
 * PATH: content/users/{username}/{folderId}/items/{itemId}
 *
 * @param baseUrl the base url of the Portal site.
 * @param portalItem the target [PortalItem] information.
 */
internal class PortalUserItemRequest(baseUrl: String, private val portalItem: PortalItem) : PortalRequest(url = baseUrl) {

  /**
   * The owner comes from the item itself, not from a username argument; null or empty folder id
   * drops the folder segment.
   */
  override val route: String
    get() =
      if (portalItem.folderId.isNullOrEmpty()) {
        "content/users/${portalItem.owner}/items/${portalItem.itemId}"
      } else {
        "content/users/${portalItem.owner}/${portalItem.folderId}/items/${portalItem.itemId}"
      }
}

package com.sytenix.http.internal.portal

import com.sytenix.httpcore.HttpOperation
import com.sytenix.httpcore.Request
import com.sytenix.mapping.PortalItem

/**
 * Creates request to remove sharing of the specified items from the groups.
 *
 * PATH: content/items/{itemId}/unshare
 *
 * @param baseUrl the target base url of the Portal site.
 * @param portalItem the target [PortalItem] to be unshared.
 * @param groupIds a list of group identifiers to unshare with.
 */
internal class PortalUserItemUnshareRequest(
  baseUrl: String,
  private val portalItem: PortalItem,
  private val groupIds: List<String> = emptyList()
) : PortalRequest(url = baseUrl) {

  override val httpOperation: HttpOperation = HttpOperation.Post

  override val route: String
    get() = "content/items/${portalItem.itemId}/unshare"

  override val parameters: MutableList<Request.Parameter> =
    (super.parameters + Request.Parameter(name = "groups", value = groupIds.joinToString(separator = ","))).toMutableList()
}

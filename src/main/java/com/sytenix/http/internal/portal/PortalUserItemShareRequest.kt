package com.sytenix.http.internal.portal

import com.sytenix.httpcore.HttpOperation
import com.sytenix.httpcore.Request
import com.sytenix.mapping.PortalItem

/**
 * Creates request to share the specified item with the specified groups,
 * or, when no groups are given, with everyone and the organization as requested.
 *
 * PATH: content/items/{itemId}/share
 *
 * @param baseUrl the target base url of the Portal site.
 * @param portalItem the target [PortalItem] to be shared.
 * @param shareWithEveryone true to share with everyone, false otherwise.
 * @param shareWithOrg true to share with organization, false otherwise.
 * @param groupIds a list of group identifiers to share with.
 */
internal class PortalUserItemShareRequest(
  baseUrl: String,
  private val portalItem: PortalItem,
  private val shareWithEveryone: Boolean = false,
  private val shareWithOrg: Boolean = false,
  private val groupIds: List<String> = emptyList()
) : PortalRequest(url = baseUrl) {

  override val httpOperation: HttpOperation = HttpOperation.Post

  override val route: String
    get() = "content/items/${portalItem.itemId}/share"

  /**
   * A non-empty group list takes precedence, and then the everyone and org flags are not sent at
   * all.
   */
  override val parameters: MutableList<Request.Parameter> =
    super.parameters.toMutableList().apply {
      if (groupIds.isNotEmpty()) {
        // Group ids are joined with "," and no space, e.g. ["g1", "g2"] gives "g1,g2".
        add(Request.Parameter(name = "groups", value = groupIds.joinToString(separator = ",")))
      } else {
        // With no groups both flags are always sent, so false values are sent explicitly too.
        add(Request.Parameter(name = "everyone", value = shareWithEveryone.toString()))
        add(Request.Parameter(name = "org", value = shareWithOrg.toString()))
      }
    }
}

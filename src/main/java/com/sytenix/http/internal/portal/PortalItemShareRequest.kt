package com.sytenix.http.internal.portal

import com.sytenix.httpcore.HttpOperation
import com.sytenix.httpcore.Request
import com.sytenix.mapping.PortalItem

/**
 * A class for sending a request to share a PortalItem from a Portal
 *
 * @param baseUrl the base URL of the portal server
 * @param portalItem which contains information about the item to be shared
 * @param shareWithEveryone boolean to specify whether to share the item with everyone
 * @param shareWithOrg boolean to specify whether to share the item with the organisation
 * @param groupIds the list of group IDs to share the item with, if defined, all the boolean properties will be ignored
 */
internal class PortalItemShareRequest(
    baseUrl: String,
    private val portalItem: PortalItem,
    private val shareWithEveryone: Boolean = false,
    private val shareWithOrg: Boolean = false,
    private val groupIds: List<String> = emptyList()
) : PortalRequest(url = baseUrl) {

    override val httpOperation: HttpOperation
        get() = HttpOperation.Post

    /**
     * A null or empty folderId omits the folder segment, so owner jo and item abc give
     * content/users/jo/items/abc/share.
     */
    override val route: String
        get() = if (!portalItem.folderId.isNullOrEmpty()) {
            "content/users/${portalItem.owner}/${portalItem.folderId}/items/${portalItem.itemId}/share"
        } else "content/users/${portalItem.owner}/items/${portalItem.itemId}/share"

    override val parameters = super.parameters.apply {
        // A non-empty groupIds list takes precedence, and the everyone and org flags are then not
        // sent at all, even when true.
        if (groupIds.isNotEmpty()) {
            // if group ids are defined, share with the groups
            add(Request.Parameter("groups", groupIds.joinToString(separator = ",")))
        } else {
            // else share with everyone or org
            add(Request.Parameter("everyone", shareWithEveryone.toString()))
            // In this branch both flags are always sent, so false values are stated explicitly.
            add(Request.Parameter("org", shareWithOrg.toString()))
        }
    }
}

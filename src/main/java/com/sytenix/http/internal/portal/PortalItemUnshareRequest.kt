package com.sytenix.http.internal.portal

import com.sytenix.httpcore.HttpOperation
import com.sytenix.httpcore.Request
import com.sytenix.mapping.PortalItem

/**
 * A class for sending a request to unshare a PortalItem from a Portal
 *
 * @param baseUrl the base URL of the portal server
 * @param portalItem which contains information about the item to be unshared
 * @param groupIds the list of group IDs to unshare the item with
 */
internal class PortalItemUnshareRequest(
    baseUrl: String,
    private val portalItem: PortalItem,
    private val groupIds: List<String> = emptyList()
) : PortalRequest(url = baseUrl) {
    override val httpOperation: HttpOperation
        get() = HttpOperation.Post

    /**
     * The folder segment is included only when folderId is non-null and non-empty, the same rule
     * as PortalItemShareRequest.
     */
    override val route: String
        get() = if (!portalItem.folderId.isNullOrEmpty()) {
            "content/users/${portalItem.owner}/${portalItem.folderId}/items/${portalItem.itemId}/unshare"
        } else "content/users/${portalItem.owner}/items/${portalItem.itemId}/unshare"

    override val parameters = super.parameters.apply {
        // groups is always sent, joined with commas so that [a, b] gives "a,b", and an empty list
        // is not skipped.
        add(Request.Parameter("groups", groupIds.joinToString(separator = ",")))
    }
}

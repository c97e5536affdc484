/*
 * Builds a POST to a user's moveItems route, adding the item ids and the target folder to the
 * inherited parameters.
 */
package com.sytenix.http.internal.portal

import com.sytenix.httpcore.HttpOperation
import com.sytenix.httpcore.Request

internal class PortalUserMoveItemsRequest(baseUrl: String, private val username: String, private val itemIds: String, private val toFolderId: String = "/") : PortalRequest(baseUrl) {

    override val route: String
        get() = "content/users/$username/moveItems"

    override val parameters: MutableList<Request.Parameter> =
        super.parameters.toMutableList().apply {
            add(Request.Parameter("items", itemIds))
            // When the caller passes no folder, "/" is sent.
            add(Request.Parameter("folder", toFolderId))
        }

    override val httpOperation: HttpOperation
        get() = HttpOperation.Post
}

package com.sytenix.http.internal.portal

import com.sytenix.httpcore.HttpOperation
import com.sytenix.httpcore.Request

/**
 * A class for sending a request to add a comment to a PortalItem in a Portal
 *
 * @param baseUrl the base URL for the request
 * @param itemId the ID of the item to which this comment will be added
 * @param comment the comment to be added
 * @param parentId the ID of the parent comment, if any
 */
internal class PortalItemAddCommentRequest(
    baseUrl: String,
    private val itemId: String,
    private val comment: String,
    private val parentId: String? = null
) : PortalRequest(url = baseUrl) {

    /**
     * Adding a comment changes server state, so this request is sent as a Post.
     */
    override val httpOperation: HttpOperation
        get() = HttpOperation.Post

    override val route: String
        get() = "content/items/${itemId}/addComment"

    override val parameters = super.parameters.apply {
        // A null or empty parentId is treated the same way, and the parentId parameter is then
        // left out entirely.
        if (!parentId.isNullOrEmpty()) {
            add(Request.Parameter("parentId", parentId))
        }
        add(Request.Parameter("comment", comment))
    }
}

package com.sytenix.http.internal.portal

/**
 * A class for sending a request to get the comments associated with the item
 * from the Portal
 *
 * @param baseUrl the base URL for the request
 * @param itemId the ID of the item to fetch comments for
 */
internal class PortalItemCommentsRequest(
    baseUrl: String,
    private val itemId: String
) : PortalRequest(url = baseUrl) {

    /**
     * Uses BaseRequest's default operation and sends only the base f=json parameter.
     */
    override val route: String
        get() = "content/items/${itemId}/comments"
}

package com.sytenix.http.internal.portal

/**
 * A class for sending a request to get the groups associated with the item
 * from the Portal
 *
 * @param baseUrl the base URL for the request
 * @param itemId the ID of the item to fetch groups for
 */
internal class PortalItemGroupsRequest(
    baseUrl: String,
    private val itemId: String
) : PortalRequest(url = baseUrl) {

    /**
     * No parameters beyond f=json are sent, and the item is identified by the path alone.
     */
    override val route: String
        get() = "content/items/${itemId}/groups"
}

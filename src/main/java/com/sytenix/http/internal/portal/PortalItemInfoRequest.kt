package com.sytenix.http.internal.portal

/**
 * A class for sending a request to get information about a PortalItem from a Portal
 *
 * @param baseUrl the base URL of the portal server
 * @param itemId the ID of the item whose information should be requested
 */
internal class PortalItemInfoRequest(
    baseUrl: String,
    private val itemId: String
) : PortalRequest(url = baseUrl) {

    /**
     * Resolves to <server context>/sharing/rest/content/items/<itemId>, with only f=json as a
     * parameter.
     */
    override val route: String
        get() = "content/items/${itemId}"
}

package com.sytenix.http.internal.portal

import com.sytenix.httpcore.Request

/**
 * A class for sending request to execute portal items search
 *
 * @param baseUrl the base URL for the request
 * @param searchParameters the list of search parameters
 * @param groupId the group id for searching within a group
 * If group id is null, the search will be performed on the entire portal
 */
internal class PortalItemsSearchRequest(
    baseUrl: String,
    private val searchParameters: List<Request.Parameter>,
    private val groupId: String? = null
) : PortalRequest(url = baseUrl) {
    override val parameters = super.parameters.apply {
        addAll(searchParameters)
    }

    /**
     * Only a null groupId selects the portal-wide search route, and any other value, even empty,
     * uses the group search route.
     */
    override val route: String
        get() = if (groupId == null) {
            "search"
        } else "content/groups/${groupId}/search"
}

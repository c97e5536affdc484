package com.sytenix.http.internal.portal

import com.sytenix.httpcore.Request

/**
 * A class for sending request to search Portal Groups
 *
 * @param baseUrl the base URL for the request
 */
internal class PortalGroupsSearchRequest(
    baseUrl: String,
    private val searchParameters: List<Request.Parameter>
) : PortalRequest(url = baseUrl) {
    /**
     * The caller's search parameters are appended after f=json on the shared base list, in their
     * given order.
     */
    override val parameters = super.parameters.apply {
        addAll(searchParameters)
    }

    override val route: String
        get() = "community/groups"
}

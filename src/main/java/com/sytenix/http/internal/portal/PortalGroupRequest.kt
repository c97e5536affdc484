package com.sytenix.http.internal.portal

/**
 * A class for sending request to fetch Portal Group information
 *
 * @param baseUrl the base URL for the request
 */
internal class PortalGroupRequest(
    baseUrl: String,
    private val groupId: String
) : PortalRequest(url = baseUrl) {

    /**
     * Appended to the server context plus /sharing/rest/, so the request goes to
     * .../community/groups/<groupId>.
     */
    override val route: String
        get() = "community/groups/${groupId}"
}

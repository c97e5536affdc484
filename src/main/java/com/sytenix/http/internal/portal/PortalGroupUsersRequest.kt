package com.sytenix.http.internal.portal

/**
 * A class for sending request to fetch the users of a Portal Group
 *
 * @param baseUrl the base URL for the request
 */
internal class PortalGroupUsersRequest(
    baseUrl: String,
    private val groupId: String
) : PortalRequest(url = baseUrl) {

    /**
     * Same path as PortalGroupRequest with /users added, and groupId is inserted as given.
     */
    override val route: String
        get() = "community/groups/${groupId}/users"
}

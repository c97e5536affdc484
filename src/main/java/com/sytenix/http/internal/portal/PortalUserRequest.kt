/*
 * Points a PortalRequest at the community users route for one named user.
 */
package com.sytenix.http.internal.portal

internal class PortalUserRequest(baseUrl: String, private val user: String) : PortalRequest(baseUrl) {
    override val route: String
        get() = "community/users/$user"
}

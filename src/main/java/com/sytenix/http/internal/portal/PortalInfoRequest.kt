package com.sytenix.http.internal.portal

import com.sytenix.httpcore.Request
import com.sytenix.portal.Portal

/**
 * A class for sending request to fetch Portal information
 *
 * @param baseUrl the base URL for the request
 */
internal class PortalInfoRequest(
    baseUrl: String,
    val connection: Portal.Connection,
    private val culture: String = "en-US"
) : PortalRequest(url = baseUrl) {
    /**
     * culture defaults to en-US and is sent alongside f=json, for example culture=en-US unless the
     * caller overrides it.
     */
    override val parameters = super.parameters.apply {
        add(Request.Parameter("culture", culture))
    }

    override val route: String
        get() = "portals/self"
}

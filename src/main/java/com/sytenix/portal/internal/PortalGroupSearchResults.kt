package com.sytenix.portal.internal

import com.sytenix.portal.Portal
import com.sytenix.portal.PortalGroup
import com.sytenix.portal.PortalGroupLoadableData
import com.sytenix.portal.PortalQueryParameters
import com.sytenix.portal.PortalQueryResultSet
import com.sytenix.portal.toPortalGroup
import kotlinx.serialization.Serializable

/**
 * Serialization model for the results of a portal group search.
 */
@Serializable
internal data class PortalGroupSearchResults(
    val total: Int = 0,
    val nextStart: Int = 1,
    val results: List<PortalGroupLoadableData> = listOf()
) {
    /**
     * Converts a [PortalGroupSearchResults] to a [PortalQueryResultSet] of [PortalGroup].
     */
    fun toPortalQueryResultSet(
        queryParameters: PortalQueryParameters,
        portal: Portal
    ) = PortalQueryResultSet(
        queryParameters = queryParameters,
        nextQueryParameters = queryParameters.nextRequestParameters(nextStart),
        totalResults = total,
        results = results.map { result -> result.toPortalGroup(portal) }.toList()
    )
}

package com.sytenix.portal

/**
 * A data class for storing the results of querying, together with the original query parameters, and the query parameters
 * for getting the next set of results.
 *
 * @property queryParameters The [PortalQueryParameters] that were used to get these results.
 * @property nextQueryParameters    The [PortalQueryParameters] to get the next set of results.
 * @property totalResults The total results for a query.
 * @property results The list of results of the query.
 */
public data class PortalQueryResultSet<T>(
    public val queryParameters: PortalQueryParameters,
    public val nextQueryParameters: PortalQueryParameters? = null,
    public val totalResults: Int = 0,
    public val results: List<T> = listOf()
)

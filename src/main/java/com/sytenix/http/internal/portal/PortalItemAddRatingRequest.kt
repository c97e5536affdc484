package com.sytenix.http.internal.portal

import com.sytenix.httpcore.HttpOperation
import com.sytenix.httpcore.Request

/**
 * A class for sending a request to add a rating to a PortalItem in a Portal
 *
 * @param baseUrl the base URL for the request
 * @param itemId the ID of the item to which this rating will be added
 * @param rating the star rating value
 */
internal class PortalItemAddRatingRequest(
    baseUrl: String,
    private val itemId: String,
    private val rating: Float
) : PortalRequest(url = baseUrl) {
    override val parameters = super.parameters.apply {
        // The rating is sent as Float.toString text, so 4f becomes "4.0" and 3.5f becomes "3.5".
        add(Request.Parameter("rating", rating.toString()))
    }

    /**
     * This request is posted because it changes the item.
     */
    override val httpOperation: HttpOperation
        get() = HttpOperation.Post

    override val route: String
        get() = "content/items/${itemId}/addRating"
}

/*
 * Holds a location's required id and an optional name defaulting to null.
 */
package ch.ethz.ethz.net.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LocationResponse(
        val id: String,
        val name: String? = null
)

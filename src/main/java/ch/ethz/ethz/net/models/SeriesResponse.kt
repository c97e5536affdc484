/*
 * Holds a series number defaulting to 0 and an optional name defaulting to null.
 */
package ch.ethz.ethz.net.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SeriesResponse(
        val serieId: Int = 0,
        val serie: String? = null
)

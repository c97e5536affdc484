/*
 * Holds one news image's URL and description, both nullable, for Moshi.
 */
package ch.ethz.ethz.net.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ETHNewsImage(
        val url: String?,
        val description: String?
)

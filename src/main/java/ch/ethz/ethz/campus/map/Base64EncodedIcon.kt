/*
 * Serializable named icon whose data is a string payload.
 */
package ch.ethz.ethz.campus.map

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Base64EncodedIcon(
    val name: String,
    val data: String,
) : Serializable

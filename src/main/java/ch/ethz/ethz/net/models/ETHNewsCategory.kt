/*
 * News category with a required id and name; defaultCategory is false unless the JSON sets it.
 */
package ch.ethz.ethz.net.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ETHNewsCategory(
        val id: Int,
        val name: String,
        val defaultCategory: Boolean = false
)

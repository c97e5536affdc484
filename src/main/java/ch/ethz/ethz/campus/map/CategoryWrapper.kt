/*
 * Top-level JSON holder for the list of root categories.
 */
package ch.ethz.ethz.campus.map

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class CategoryWrapper(
    val categories: List<Category>
) : Serializable

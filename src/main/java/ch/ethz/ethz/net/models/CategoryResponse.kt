/*
 * Category record whose every field has a default, so any JSON key may be absent.
 */
package ch.ethz.ethz.net.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CategoryResponse (
  val id: Int = 0,
  val name: String? = null,
  val isExhibition: Boolean = false
)

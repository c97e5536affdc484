/*
 * Category nested in events, where every field is nullable and has no default.
 */
package ch.ethz.ethz.net.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ETHEventCategory (
  val id: Int?,
  val name: String?,
  val isExhibition: Boolean?
)

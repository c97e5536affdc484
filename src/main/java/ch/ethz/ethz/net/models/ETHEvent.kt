/*
 * Event record parsed by Moshi. eventId is its only non-nullable property, no property has a
 * default, and category nests an ETHEventCategory.
 */
package ch.ethz.ethz.net.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ETHEvent (
  val category: ETHEventCategory?,
  val date: String?,
  val eventId: Int,
  val location: String?,
  val time: String?,
  val title: String?,
  val status: String?,
  val hinweis: String?,
  val type: String?,
  val headerImageUrl: String?,
  val headerImageType: Int?,
  val speaker: String?,
  val area: String?,
  val note: String?
)

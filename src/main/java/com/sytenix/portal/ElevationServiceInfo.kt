package com.sytenix.portal

import kotlinx.serialization.Serializable

/**
 * Data class representing the result type of geo-elements endpoint. Used for elevation model.
 */
@Serializable
internal data class ElevationServiceInfo(
  val id: String = "",
  val layerType: String = "",
  val url: String = ""
)

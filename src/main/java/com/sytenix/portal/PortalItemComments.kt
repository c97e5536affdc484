package com.sytenix.portal

import kotlinx.serialization.Serializable

/**
 * A collection of comments added to a portal item.
 *
 */
@Serializable
public data class PortalItemComments(
  public val comments: List<PortalItemComment> = emptyList()
)

package com.sytenix.portal

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * A class that contains details on the failed attempts to move content to a target folder.
 */
@Serializable
public data class PortalItemMoveError internal constructor(
  public val code: Int,

  public val message: String,

  /**
   * The item id that failed the move attempt.
   */
  @Transient
  public var itemId: String = "",
)

package com.sytenix.portal

import kotlinx.serialization.Serializable

/**
 * Contains the usernames of the administrators and users of a portal group.
 *
 */
@Serializable
public data class PortalGroupUsers(
  public val admins: List<String> = emptyList(),
  public val users: List<String> = emptyList(),
)

package com.sytenix.portal

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * A utility class that stores the groups associated with a portal item.
 */
@Serializable
@ConsistentCopyVisibility
public data class PortalItemGroups internal constructor(
  /**
   * Loadable data for the groups the admins of a portal item belong to.
   */
  @SerialName("admin")
  internal val adminData: List<PortalGroupLoadableData> = emptyList(),

  /**
   * Loadable data for the group the portal item belongs to.
   */
  @SerialName("member")
  internal val userData: List<PortalGroupLoadableData> = emptyList(),

  /**
   * Loadable data for the groups the portal item is shared with.
   */
  @SerialName("other")
  internal val otherData: List<PortalGroupLoadableData> = emptyList(),
) {
  
  /**
   * Portal reference that must be set before the group lists are read. It is used to create the PortalGroup
   * references.
   */
  @Transient
  internal lateinit var portal: Portal
  
  /**
   * A list of Portal Group references for groups the admins of the portal item belong to.
   */
  val admins: List<PortalGroup> by lazy {
    // Built on first read and cached, so `portal` must be set before then; an unset `portal`
    // throws, and a later reassignment never reaches groups already built. An empty list skips
    // `portal` entirely.
    adminData.map { it.toPortalGroup(portal) }
  }

  /**
   * A list of Portal Group references for the group the portal item belongs to.
   */
  val users: List<PortalGroup> by lazy {
    // Same lazy caching as `admins`, so `portal` must be set first.
    userData.map { it.toPortalGroup(portal) }
  }

  /**
   * A list of Portal Group references for the groups the portal item is shared with.
   */
  val others: List<PortalGroup> by lazy {
    // Same lazy caching as `admins`.
    otherData.map { it.toPortalGroup(portal) }
  }
}

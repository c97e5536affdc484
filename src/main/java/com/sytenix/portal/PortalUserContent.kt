package com.sytenix.portal

import com.sytenix.mapping.PortalItem
import com.sytenix.mapping.PortalItemStringSerializer
import kotlinx.serialization.Serializable

/**
 * The content of a portal user: the items in the user's root folder.
 */
@Serializable
public data class PortalUserContent(
    val items: List<@Serializable(with = PortalItemStringSerializer::class) PortalItem> = listOf()
)

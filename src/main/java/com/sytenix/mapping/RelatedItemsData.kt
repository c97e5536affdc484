package com.sytenix.mapping

import kotlinx.serialization.Serializable

/**
 * The items of a related-items response; each is decoded against the portal set on
 * [PortalItemStringSerializer].
 */
@Serializable
internal data class RelatedItemsData(
    val relatedItems: List<@Serializable(with = PortalItemStringSerializer::class) PortalItem> = listOf()
)

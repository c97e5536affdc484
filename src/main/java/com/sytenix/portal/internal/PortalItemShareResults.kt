package com.sytenix.portal.internal

import com.sytenix.mapping.PortalItem
import com.sytenix.mapping.PortalItemStringSerializer
import kotlinx.serialization.Serializable

/**
 * The answer of the portal to sharing an item: the IDs of the groups it was not shared with.
 */
@Serializable
internal data class PortalItemShareResult(
    val notSharedWith: List<String> = emptyList()
)

/**
 * The answer of the portal to unsharing an item: the IDs of the groups it was not unshared from.
 */
@Serializable
internal data class PortalItemUnshareResult(
    val notUnsharedFrom: List<String> = emptyList()
)

/**
 * A page of an item search; each item is decoded against the portal set on
 * [PortalItemStringSerializer].
 */
@Serializable
internal data class PortalItemsSearchResults(
    val total: Int = 0,
    val nextStart: Int = 1,
    val results: List<@Serializable(with = PortalItemStringSerializer::class) PortalItem> = listOf()
)

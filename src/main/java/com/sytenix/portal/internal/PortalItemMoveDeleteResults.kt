package com.sytenix.portal.internal

import kotlinx.serialization.Serializable

/**
 * the list of results of the operation.
 */
@Serializable
internal data class PortalItemMoveDeleteResults(
    val results: List<PortalItemMoveDeleteResult> = emptyList()
)

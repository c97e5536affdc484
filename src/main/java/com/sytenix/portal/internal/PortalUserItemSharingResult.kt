package com.sytenix.portal.internal

import com.sytenix.portal.PortalAccess
import com.sytenix.portal.PortalAccessSerializer
import kotlinx.serialization.Serializable

/**
 * A JSON result holding the sharing state of a portal user item.
 */
@Serializable
internal data class PortalUserItemSharingResult(
    val sharing: Sharing? = null
) {

    /**
     * The access level of an item and the groups it is shared with.
     */
    @Serializable
    data class Sharing(
        @Serializable(with = PortalAccessSerializer::class)
        val access: PortalAccess,
        val groups: List<String> = emptyList(),
    )
}

package com.sytenix.portal.internal

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The item add/update result information.
 *
 */
@Serializable
data class PortalItemAddUpdateResult(
    /** True if the add/update operation was successful. */
    val success: Boolean,

    /** The ID of the item added/updated.  */
    @SerialName("id")
    val itemId: String,

    /** The ID of the folder containing the item.  */
    @SerialName("folder")
    val folderId: String? = null
)

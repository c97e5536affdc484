package com.sytenix.portal.internal

import kotlinx.serialization.Serializable

/**
 * Class representing the result of deleting an item.
 *
 * @property success whether the delete operation of the item was successful.
 * @property itemId the item ID of the item that was deleted.
 */
@Serializable
internal data class PortalUserDeleteItemResult(val success: Boolean, val itemId: String)

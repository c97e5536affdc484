package com.sytenix.portal.internal

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Class representing error responses from the portal.
 *
 * @property code the error code.
 * @property message the error message.
 * @property messageCode the message code associated with the error message.
 * @property details the error details.
 */
@Serializable
internal data class PortalResponseError(
    val code: Int,
    val message: String?,
    val messageCode: String? = "",
    val details: List<String> = emptyList()
) {
    /**
     * The item ID associated with the error message.
     */
    @Transient
    var itemId: String = ""
}

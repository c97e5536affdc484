package com.sytenix.portal.internal

import kotlinx.serialization.Serializable

/**
 * Class representing success responses from the portal.
 *
 * @property success the result.
 */
@Serializable
internal data class PortalSuccessResponse(
    val success: Boolean
)

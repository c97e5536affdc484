package com.sytenix.portal.internal

import kotlinx.serialization.Serializable

/** The item add/update error information.
 *
 */
@Serializable
internal data class PortalItemAddUpdateError(
    /** The error details. */
    val error: PortalResponseError
)

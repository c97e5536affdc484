package com.sytenix.portal.internal

import kotlinx.serialization.Serializable

/**
 * Represents a response to adding a comment.
 */
@Serializable
internal data class PortalItemAddCommentResult(
    val success: Boolean,
    val commentId: String = ""
)

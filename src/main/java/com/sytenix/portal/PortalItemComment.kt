package com.sytenix.portal

import com.sytenix.internal.io.InstantMillisecondsSerializer
import java.time.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Contains the comment, the created date, the username of the comment creator,
 * and the identifier of a portal item comment.
 *
 */
@Serializable
public data class PortalItemComment(
    public val comment: String,
    public val owner: String,
    @Serializable(with = InstantMillisecondsSerializer::class)
    public val created: Instant,
    @SerialName("id")
    public val commentId: String
)

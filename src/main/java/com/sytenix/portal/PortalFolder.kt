package com.sytenix.portal

import com.sytenix.internal.io.InstantMillisecondsSerializer
import java.time.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A folder in a portal.
 */
@Serializable
public data class PortalFolder(
    /** The folder ID. */
    @SerialName("id")
    val folderId: String,
    /** The owner of the folder. */
    val username: String,
    /** The folder name. */
    val title: String,
    /** The folder creation date and time. */
    @SerialName("created")
    @Serializable(InstantMillisecondsSerializer::class)
    val creationDate: Instant? = null
)

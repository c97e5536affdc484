/*
 * Holds a portal group's properties as an immutable value and converts it to and from JSON through
 * the shared PortalGroup.json configuration. The JSON keys "created", "modified" and "thumbnail"
 * map to creationDate, modificationDate and thumbnailUri, with both dates carried as epoch
 * milliseconds.
 */
package com.sytenix.portal

import com.sytenix.internal.io.InstantMillisecondsSerializer
import com.sytenix.io.JsonSerializable
import java.time.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString

/**
 * Only id has no default, so decoding input that lacks it fails, while every other key may be
 * absent.
 */
@Serializable
public data class PortalGroupLoadableData(
    val id: String,

    @Serializable(with = PortalAccessSerializer::class)
    val access: PortalAccess? = null,

    @SerialName("created")
    @Serializable(with = InstantMillisecondsSerializer::class)
    val creationDate: Instant? = null,

    val description: String? = null,

    val isInvitationOnly: Boolean = false,

    val isViewOnly: Boolean = false,

    @SerialName("modified")
    @Serializable(with = InstantMillisecondsSerializer::class)
    val modificationDate: Instant? = null,

    val owner: String? = null,

    val phone: String? = null,

    val snippet: String? = null,

    @Serializable(with = PortalGroupSortFieldSerializer::class)
    val sortField: PortalGroupSortField? = null,

    @Serializable(with = PortalQuerySortOrderSerializer::class)
    val sortOrder: PortalQuerySortOrder? = null,

    val tags: List<String> = emptyList(),

    @SerialName("thumbnail")
    val thumbnailUri: String? = null,

    val title: String? = null
) : JsonSerializable {
    /**
     * Encodes with the same Json instance that fromJsonOrNull decodes with, so both directions
     * follow one configuration.
     */
    override fun toJson(): String = PortalGroup.json.encodeToString(this)

    public companion object {
        // Any decoding failure, such as malformed text, a missing id or a mismatched type, yields
        // null instead of throwing.
        fun fromJsonOrNull(jsonString: String): PortalGroupLoadableData? = runCatching {
            PortalGroup.json.decodeFromString(serializer(), jsonString)
        }.getOrNull()
    }
}

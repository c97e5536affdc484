package com.sytenix.portal

import com.sytenix.UnitSystem
import com.sytenix.UnitSystemSerializer
import com.sytenix.internal.io.InstantMillisecondsSerializer
import com.sytenix.io.JsonSerializable
import java.time.Instant
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

/**
 * Information about a [PortalUser].
 *
 * @property username A username.
 * @property udn UDN of the user.
 * @property id ID of the specified user.
 * @property access Type of account access for the user.
 * @property created Date and time the user was created.
 * @property email Email address of the user.
 * @property favGroupId Favorite group id for the user.
 * @property fullName Full name of the user.
 * @property firstName First name of the user.
 * @property lastName Last name of the user.
 * @property availableCredits Credits that are remaining.
 * @property assignedCredits Credits that are assigned.
 * @property groups Groups that the user is a member of.
 * @property modified Date and time the user was last modified.
 * @property orgId ID of the organization to which the user belongs.
 * @property privileges List of privileges that are assigned to a user role.
 * @property role User's role.
 * @property tags Tags the user describes themselves.
 * @property thumbnailUri A URI to the user's thumbnail image, serialized as "thumbnail".
 * @property units Unit preference for the user.
 * @property description User description.
 * @property categories List of categories for the user.
 */
@Serializable
public data class PortalUserLoadableData(
    val username: String,
    val udn: String? = null,
    val id: String? = null,
    @Serializable(with = PortalAccessSerializer::class)
    val access: PortalAccess? = null,
    @Serializable(with = InstantMillisecondsSerializer::class)
    val created: Instant? = null,
    val email: String? = null,
    val favGroupId: String? = null,
    val fullName: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val availableCredits: Double? = null,
    val assignedCredits: Double? = null,
    val groups: List<PortalGroupLoadableData>? = null,
    @Serializable(with = InstantMillisecondsSerializer::class)
    val modified: Instant? = null,
    val orgId: String? = null,
    val privileges: List<@Serializable(with = PortalPrivilegeSerializer::class) PortalPrivilege>? = null,
    @Serializable(with = PortalUserRoleSerializer::class)
    val role: PortalUserRole? = null,
    val tags: List<String>? = null,
    @SerialName("thumbnail")
    val thumbnailUri: String? = null,
    @Serializable(with = UnitSystemSerializer::class)
    val units: UnitSystem? = null,
    val description: String? = null,
    val categories: List<String>? = null,
) : JsonSerializable {

    /**
     * Encodes with the same PortalUser.json instance that fromJsonOrNull decodes with, so output
     * from this method reads back under the same settings. The thumbnailUri value is written under
     * the key "thumbnail", and the fields marked with their own serializers use those instead of
     * the default encoding.
     */
    override fun toJson(): String = PortalUser.json.encodeToString(this)

    /**
     * Only username lacks a default, so decoding fails if it is absent or the text is malformed,
     * and null is returned. Every other absent field becomes null.
     */
    public companion object {
        /**
         * Decodes a [PortalUserLoadableData] from the given JSON string.
         */
        public fun fromJsonOrNull(encodedString: String): PortalUserLoadableData? = runCatching {
            PortalUser.json.decodeFromString<PortalUserLoadableData>(encodedString)
        }.getOrNull()
    }
}

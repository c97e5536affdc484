package com.sytenix.portal

import com.sytenix.internal.io.SealedClassStringDecoderWithUnknownEncoding
import com.sytenix.internal.io.UnknownStringEncodable
import kotlinx.serialization.Serializable

/**
 * Defines the privilege for which the user belongs to within an organization's portal.
 *
 * @see PortalPrivilege
 */
@Serializable(with = PortalPrivilegeRoleSerializer::class)
public sealed class PortalPrivilegeRole(
    override val encoding: String
) : UnknownStringEncodable {
    /**
     * Not an object, so the reflective decoder leaves it out. It keeps the raw role text so that
     * text round-trips.
     */
    internal class Unknown(val unknownState: String) : PortalPrivilegeRole(unknownState)
    /**
     * Encoded as "admin", not the object name. The text must match the role part of the serialized
     * privilege.
     */
    public object Administrator : PortalPrivilegeRole("admin")
    public object Publisher : PortalPrivilegeRole("publisher")
    public object User : PortalPrivilegeRole("user")

    internal companion object : SealedClassStringDecoderWithUnknownEncoding<PortalPrivilegeRole>() {
        // Maps the encoding of every object subclass to its instance.
        override val decoder: Map<String, PortalPrivilegeRole>
            get() = PortalPrivilegeRole::class.sealedSubclasses.mapNotNull { subclass ->
                subclass.objectInstance?.let { it.encoding to it }
            }.toMap()

        /**
         * Covers any role text that decoder does not list.
         */
        override fun unknownCase(unknownEncoding: String): PortalPrivilegeRole = Unknown(unknownEncoding)
    }
}

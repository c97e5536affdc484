/*
 * Maps a user role string to the PortalUserRole object with that encoding, or to an Unknown
 * holding the string, so no role text is lost.
 */
package com.sytenix.portal

import com.sytenix.internal.io.SealedClassStringDecoderWithUnknownEncoding
import com.sytenix.internal.io.UnknownStringEncodable
import kotlinx.serialization.Serializable

/**
 * The role of a [PortalUser] in its organization, kept as the portal wrote it.
 */
@Serializable(with = PortalUserRoleSerializer::class)
public sealed class PortalUserRole(
    override val encoding: String
) : UnknownStringEncodable {
    internal class Unknown(val unknownState: String) : PortalUserRole(unknownState)

    internal companion object : SealedClassStringDecoderWithUnknownEncoding<PortalUserRole>() {
        override val decoder: Map<String, PortalUserRole>
            get() = PortalUserRole::class.sealedSubclasses.mapNotNull { subclass ->
                subclass.objectInstance?.let { it.encoding to it }
            }.toMap()

        /**
         * Unknown passes the string on as its encoding, so an unmatched role keeps the exact text
         * it was read with.
         */
        override fun unknownCase(unknownEncoding: String): PortalUserRole = Unknown(unknownEncoding)
    }
}

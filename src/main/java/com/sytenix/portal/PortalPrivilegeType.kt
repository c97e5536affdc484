/*
 * Decodes a privilege type string by matching it against the encodings of the sealed class's
 * objects; any other string becomes an Unknown that keeps the text.
 */
package com.sytenix.portal

import com.sytenix.internal.io.SealedClassStringDecoderWithUnknownEncoding
import com.sytenix.internal.io.UnknownStringEncodable
import kotlinx.serialization.Serializable

/**
 * The type part of a [PortalPrivilege] (its third part), kept as the portal wrote it.
 */
@Serializable(with = PortalPrivilegeTypeSerializer::class)
public sealed class PortalPrivilegeType(
    override val encoding: String
) : UnknownStringEncodable {
    internal class Unknown(val unknownState: String) : PortalPrivilegeType(unknownState)

    internal companion object : SealedClassStringDecoderWithUnknownEncoding<PortalPrivilegeType>() {
        /**
         * Rebuilt by reflection on each read; classes such as Unknown have no object instance and
         * are skipped.
         */
        override val decoder: Map<String, PortalPrivilegeType>
            get() = PortalPrivilegeType::class.sealedSubclasses.mapNotNull { subclass ->
                subclass.objectInstance?.let { it.encoding to it }
            }.toMap()

        override fun unknownCase(unknownEncoding: String): PortalPrivilegeType = Unknown(unknownEncoding)
    }
}

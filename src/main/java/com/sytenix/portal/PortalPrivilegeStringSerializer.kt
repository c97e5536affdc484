/*
 * Reads and writes a PortalPrivilege as one colon-separated string. serialize writes the toString
 * form. deserialize splits on colons, decodes each piece by position through the matching
 * companion, and requires a realm, role and type before building the privilege.
 */
package com.sytenix.portal

import com.sytenix.internal.io.droppingSurroundingText
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object PortalPrivilegeStringSerializer : KSerializer<PortalPrivilege> {
    override fun serialize(encoder: Encoder, value: PortalPrivilege) =
        encoder.encodeString(value.toString())

    override fun deserialize(decoder: Decoder): PortalPrivilege {
        val serializedValue = decoder.decodeString()
        // Pieces beyond the fourth are never read.
        val pieces = serializedValue.split(":")
        var realm: PortalPrivilegeRealm? = null
        var role: PortalPrivilegeRole? = null
        var type: PortalPrivilegeType? = null
        var subtype: PortalPrivilegeSubtype? = null
        // Each guard checks only the piece count, so a missing position leaves its variable null.
        if (pieces.isNotEmpty()) {
            // Each piece goes through droppingSurroundingText before it is decoded.
            realm = PortalPrivilegeRealm.decode(pieces[0].droppingSurroundingText)
        }
        if (pieces.size >= 2) {
            role = PortalPrivilegeRole.decode(pieces[1].droppingSurroundingText)
        }
        if (pieces.size >= 3) {
            type = PortalPrivilegeType.decode(pieces[2].droppingSurroundingText)
        }
        if (pieces.size >= 4) {
            subtype = PortalPrivilegeSubtype.decode(pieces[3].droppingSurroundingText)
        }
        // As an example, portal:admin has two pieces, leaves type null and reaches the exception
        // below.
        if (realm != null && role != null && type != null) {
            if (subtype != null) {
                return PortalPrivilege(realm, role, type, subtype)
            }
            // Three pieces leave subtype null, so the constructor default None is used. This
            // matches toString, which drops None.
            return PortalPrivilege(realm, role, type)
        }
        throw SerializationException("malformed PortalPrivilege serialization $serializedValue")
    }

    /**
     * The descriptor is a primitive string, so formats treat the whole privilege as a single
     * string value.
     */
    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("PortalPrivilege", PrimitiveKind.STRING)
}

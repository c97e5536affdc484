/*
 * Holds a server version as major and minor numbers, read from JSON and written back as
 * "major.minor" text.
 */
package com.sytenix.portal

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.jsonPrimitive

/**
 * The version of a portal's server, e.g. 11.3.
 */
public data class PortalVersion internal constructor(public val major: Int, public val minor: Int) {
    override fun toString(): String = "$major.$minor"
}

/**
 * Reads a portal's "currentVersion", a JSON number or string such as 11.3, into a [PortalVersion].
 */
internal object PortalVersionTransformingSerializer : KSerializer<PortalVersion> {
    override val descriptor = PrimitiveSerialDescriptor("PortalVersion", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): PortalVersion {
        // Works only with JSON decoders; a number 11.3 and a string "11.3" both give content
        // "11.3", which splits into ["11", "3"].
        val parts = (decoder as JsonDecoder).decodeJsonElement().jsonPrimitive.content.split(".")
        // A missing or non-numeric minor becomes 0, so "11" gives 11.0, and "10.8.1" gives 10.8; a
        // major that is not an integer throws.
        return PortalVersion(parts[0].toInt(), parts.getOrNull(1)?.toIntOrNull() ?: 0)
    }

    override fun serialize(encoder: Encoder, value: PortalVersion) = encoder.encodeString(value.toString())
}

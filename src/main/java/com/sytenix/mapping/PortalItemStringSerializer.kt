package com.sytenix.mapping

import com.sytenix.internal.io.LockableStringSerializer
import com.sytenix.portal.Portal
import kotlinx.serialization.SerializationException
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder

/**
 * Decodes a portal item's JSON into a [PortalItem] of the portal set as [resource] (under [lock]),
 * and encodes an item as its JSON.
 */
internal object PortalItemStringSerializer : LockableStringSerializer<PortalItem, Portal>() {
    override fun deserialize(decoder: Decoder): PortalItem {
        val json = (decoder as JsonDecoder).decodeJsonElement().toString()
        return PortalItem.fromJsonOrNull(json, resource)
            ?: throw SerializationException("Could not decode a portal item from $json")
    }

    override fun serialize(encoder: Encoder, value: PortalItem) = encoder.encodeString(value.toJson())
}

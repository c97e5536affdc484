/*
 * Lets kotlinx.serialization carry a basemap as the core's JSON text. Writing always emits one
 * quoted string. Reading parses that string through the core. The transforming serializer first
 * turns an embedded JSON object into its string form, so both quoted and unquoted basemap JSON can
 * be read.
 */
package com.sytenix.mapping

import com.sytenix.internal.jni.CoreBasemap
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.JsonTransformingSerializer

/**
 * Writes a [Basemap] as its JSON text and reads it back through the core.
 */
internal object BasemapSerializer : KSerializer<Basemap> {
    override val descriptor = PrimitiveSerialDescriptor("Basemap", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): Basemap {
        val json = decoder.decodeString()
        // If conversion yields null, a SerializationException holding the input text is thrown
        // instead of returning null.
        return Basemap.Factory.convertToPublic(CoreBasemap.fromJSON(json))
            ?: throw SerializationException("Cannot read a basemap from $json")
    }

    override fun serialize(encoder: Encoder, value: Basemap) = encoder.encodeString(value.coreBasemap.toJSON())
}

/**
 * Deserialization gives [BasemapSerializer] the whole incoming JSON object as one string primitive.
 */
internal object BasemapTransformingSerializer : JsonTransformingSerializer<Basemap>(BasemapSerializer) {
    /**
     * A string element passes through unchanged. Any other element, such as {"a":1}, is
     * re-serialized to its JSON text before BasemapSerializer decodes it.
     */
    override fun transformDeserialize(element: JsonElement): JsonElement =
        if (element is JsonPrimitive && element.isString) element else JsonPrimitive(element.toString())
}

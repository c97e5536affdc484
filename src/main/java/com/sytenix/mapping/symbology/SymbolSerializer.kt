/*
 * Lets kotlinx.serialization store a Symbol as one JSON string: serialize writes value.toJson()
 * and deserialize parses it back with Symbol.fromJsonOrNull.
 */
package com.sytenix.mapping.symbology

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object SymbolSerializer : KSerializer<Symbol> {

    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("Symbol", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): Symbol {
        val symbol = Symbol.fromJsonOrNull(decoder.decodeString())
        // When fromJsonOrNull returns null for the decoded string, the !! throws
        // NullPointerException instead of passing null on.
        return symbol!!
    }

    override fun serialize(encoder: Encoder, value: Symbol) {
        encoder.encodeString(value.toJson())
    }
}

package com.sytenix

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Reads and writes a [UnitSystem] as a JSON string. [UnitSystem] names no values yet, so every
 * string read is refused, as [UnitSystem.Factory] refuses every core value.
 */
internal object UnitSystemSerializer : KSerializer<UnitSystem> {
    override val descriptor = PrimitiveSerialDescriptor("UnitSystem", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): UnitSystem =
        throw SerializationException("Unknown unit system: ${decoder.decodeString()}")

    override fun serialize(encoder: Encoder, value: UnitSystem) =
        encoder.encodeString(value.coreUnitSystem.name.lowercase())
}

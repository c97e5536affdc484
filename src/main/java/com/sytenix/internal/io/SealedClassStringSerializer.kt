package com.sytenix.internal.io

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * The serializer associated with sum types whose objects encode to/from strings.
 * [sealedClassDecoder] provides the implementation for how to deserialise the underlying type.
 */
internal open class SealedClassStringSerializer<T : StringEncodable>(
  private val sealedClassDecoder: SealedClassStringDecoder<T>,
) : KSerializer<T> {
  /**
   * The serial name is the literal text "javaClass", not the class name, so every subclass shares
   * it.
   */
  override val descriptor = PrimitiveSerialDescriptor("javaClass", PrimitiveKind.STRING)
  /**
   * What an unmapped string does, throwing or producing an unknown case, depends on the given
   * decoder.
   */
  override fun deserialize(decoder: Decoder) = sealedClassDecoder.decode(decoder.decodeString())
  /**
   * The encoding must be a key of the decoder map, or the written value will not decode back.
   */
  override fun serialize(encoder: Encoder, value: T) = encoder.encodeString(value.encoding)
}

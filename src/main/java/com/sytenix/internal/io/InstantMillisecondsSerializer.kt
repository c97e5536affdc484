package com.sytenix.internal.io

import java.time.Instant
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * An [InstantMillisecondsSerializer] encodes and decodes instants to a number of epoch milliseconds
 * since 1970-01-01T00:00:00Z in UTC.
 */
internal object InstantMillisecondsSerializer : KSerializer<Instant> {
  override val descriptor = PrimitiveSerialDescriptor("Instant", PrimitiveKind.LONG)

  /**
   * Negative values decode to instants before 1970.
   */
  override fun deserialize(decoder: Decoder): Instant =
    Instant.ofEpochMilli(decoder.decodeLong())

  override fun serialize(encoder: Encoder, value: Instant) {
    // Sub-millisecond precision is truncated, so a round trip drops nanoseconds. Instants outside
    // the Long millisecond range throw ArithmeticException.
    encoder.encodeLong(value.toEpochMilli())
  }
}

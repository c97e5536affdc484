package com.sytenix.geometry

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Provides custom serialization and deserialization to allow [Geometry]s to be used in serializable data classes.
 *
 * It serializes the geometry as a JSON string and deserializes that string back into a geometry.
 */
public object GeometrySerializer : KSerializer<Geometry> {
  /**
   * Declared as a string primitive, so formats write the geometry as its JSON text.
   */
  override val descriptor: SerialDescriptor
    get() = PrimitiveSerialDescriptor("Geometry", PrimitiveKind.STRING)

  /**
   * Decode a string into a [com.sytenix.geometry.Geometry] object.
   * The underlying json string is decoded as a [String],
   * which is then parsed as a [com.sytenix.geometry.Geometry] object.
   */
  override fun deserialize(decoder: Decoder): Geometry {
    // Unparseable JSON makes fromJsonOrNull return null, and the !! then throws
    // NullPointerException rather than a serialization exception.
    return Geometry.fromJsonOrNull(decoder.decodeString())!!
  }

  /**
   * Encodes a [com.sytenix.geometry.Geometry] object as a string.
   */
  override fun serialize(encoder: Encoder, value: Geometry) {
    encoder.encodeString(value.toJson())
  }

}

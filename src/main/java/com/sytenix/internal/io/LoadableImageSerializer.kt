package com.sytenix.internal.io

import com.sytenix.portal.LoadableImage
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * A [LoadableImageSerializer] handles the serialization and deserialization of the [LoadableImage]
 * type. The `uri` property of a [LoadableImage] is encoded as a string using this serializer.
 */
internal object LoadableImageSerializer: KSerializer<LoadableImage> {
  override val descriptor: SerialDescriptor
    get() = PrimitiveSerialDescriptor("LoadableImage", PrimitiveKind.STRING)
  /**
   * The decoded string becomes the image uri.
   */
  override fun deserialize(decoder: Decoder) = LoadableImage(decoder.decodeString())
  /**
   * A null uri throws NullPointerException, because this serializer has no null encoding.
   */
  override fun serialize(encoder: Encoder, value: LoadableImage) = encoder.encodeString(value.uri!!)
}

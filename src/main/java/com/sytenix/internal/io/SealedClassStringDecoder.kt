package com.sytenix.internal.io

import kotlinx.serialization.SerializationException

/**
 * A decoder of serialised strings.
 */
public abstract class SealedClassStringDecoder<T : StringEncodable> {
  /**
   * A map of non-nullable encodings to respective values.
   */
  abstract val decoder: Map<String, T>

  /**
   * Returns the object which corresponds to the given encoding.
   * @throws SerializationException if the given encoding is not in [decoder].
   */
  open fun decode(encoding: String) = decoder[encoding]
    ?: throw SerializationException(
      message = "Unknown string encountered: $encoding"
    )
}

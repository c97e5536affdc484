package com.sytenix.internal.io

/**
 * A sealed class decoder of serialised strings that handles "unknown" cases.
 * Any body of code aware of this decoder must have a special provision to handle those unknown encodings.
 */
public abstract class SealedClassStringDecoderWithUnknownEncoding<T : UnknownStringEncodable> : SealedClassStringDecoder<T>() {
  /**
   * Unlike the base decoder, unmapped strings never throw here. The raw string is passed to
   * unknownCase so it can be kept.
   */
  override fun decode(encoding: String) = decoder[encoding] ?: unknownCase(encoding)

  /**
   * The case whereby [unknownEncoding] cannot be decoded.
   */
  abstract fun unknownCase(unknownEncoding: String): T
}

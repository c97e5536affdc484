package com.sytenix.internal.io

import kotlinx.coroutines.sync.Mutex
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * A [LockableStringSerializer] is a [KSerializer] that provides a [Mutex] lock for any
 * deserialization operations that need to be thread-safe.
 */
internal abstract class LockableStringSerializer<S, R : Any> : KSerializer<S> {
  /**
   * This class never takes the lock itself. Code that reads or sets resource during
   * deserialization must hold it.
   */
  val lock = Mutex()

  /**
   * Reading this before it is assigned throws UninitializedPropertyAccessException.
   */
  lateinit var resource: R

  /**
   * canonicalName is null for anonymous and local classes, so such subclasses throw here.
   */
  override val descriptor: SerialDescriptor
    get() = PrimitiveSerialDescriptor(javaClass.canonicalName!!, PrimitiveKind.STRING)

  abstract override fun deserialize(decoder: Decoder): S

  abstract override fun serialize(encoder: Encoder, value: S)
}

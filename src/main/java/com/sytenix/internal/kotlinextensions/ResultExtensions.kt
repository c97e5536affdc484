package com.sytenix.internal.kotlinextensions

import java.io.Closeable
import java.util.concurrent.CancellationException
import kotlin.reflect.KClass

/**
 * Runs the specified [block] and returns its encapsulated result as
 * a [Result]. Any CancellationException is rethrown.
 */
internal fun <V> runCatchingCancellable(block: () -> V): Result<V> =
  kotlin.runCatching(block).apply {
    // runCatching also catches CancellationException, so it is rethrown here to keep coroutine
    // cancellation propagating instead of turning it into a failure value.
    if (exceptionOrNull() is CancellationException)
      throw exceptionOrNull()!!
  }

/**
 * Runs [block] on receiver object [T] and returns its encapsulated result as
 * a [Result]. Only the exception types contained in [exceptionClasses] are caught.
 */
internal inline fun <T, R, S : Throwable> T.runCatchingOnly(
  exceptionClasses: Array<KClass<out S>>,
  block: (T) -> R
): Result<R> = kotlin.runCatching { block(this) }.throwIfNotIn(*exceptionClasses)

/**
 * Runs Function1 ([block]) on receiver object [T] and returns its encapsulated result as
 * a [Result]. Only the exception types contained in [S] are caught.
 */
internal inline fun <T, R, reified S : Throwable> T.runCatchingOnly(
  block: (T) -> R
): Result<R> = kotlin.runCatching { block(this) }.throwIfNotIn(S::class)

/**
 * If exception is null, a result of type [Result] is created containing the passed value
 * returned by applying the specified function [block] on the value of this result. Otherwise,
 * a [Result] containing the same exception is created as the receiver result.
 * Any CancellationException is rethrown.
 */
internal inline fun <T, V> Result<T>.transform(
  block: (T) -> V
): Result<V> = getOrNull()
    .let { data ->
      exceptionOrNull().let {
        when {
          // A failed receiver passes its exception through unchanged and block is never run.
          it != null -> Result.failure(it)
          else -> kotlin.runCatching {
            block(data!!)
          }
        }
      }
  }.apply {
    // Covers both a CancellationException thrown by block and one already held by the receiver;
    // either is rethrown rather than returned.
    if (exceptionOrNull() is CancellationException)
      throw exceptionOrNull()!!
  }

/**
 * If exception is null, a result of type [Result] is created containing the unwrapped value
 * returned from the outer result returned by applying Function1 [block] on the
 * value of this result. Otherwise, a [Result] containing the same exception is created as
 * the receiver result.
 * Any CancellationException is rethrown.
 */
internal inline fun <T, V> Result<T>.transformResult(
  crossinline block: (T) -> Result<V>
): Result<V> = transform(block).unwrap()

/**
 * Returns the encapsulated value if the receiver result contains a non-null encapsulated value.
 * Any CancellationException is rethrown.
 */
internal fun <V> Result<Result<V>>.unwrap(): Result<V> =
  getOrNull().let { data ->
    exceptionOrNull().let {
      when {
        it != null -> Result.failure<V>(it).apply {
          if (exceptionOrNull() is CancellationException)
            throw exceptionOrNull()!!
        }
        else -> data!!
      }
    }
  }

/**
 * Similar to [kotlin.io.use] but whose [block] receives a Result<T> representing the result of acquiring
 * [this] resource.
 */
internal inline fun <T : Closeable> Result<T>.use(block: (Result<T>) -> Unit) {
  try {
    block(this)
  } finally {
    // Only a successfully acquired resource is closed, and the finally closes it even when block
    // throws.
    getOrNull()?.close()
  }
}

/**
 * Similar to [use] but whose [block] receives the acquired resource and returns
 * a transformed Result according to the block.
 */
internal inline fun <T : Closeable, R> Result<T>.useTransforming(block: (T) -> R): Result<R> {
  return try {
    // The resource is closed as soon as transform returns, so the returned value must not need it
    // open.
    transform(block)
  } finally {
    getOrNull()?.close()
  }
}

/**
 * Similar to [kotlin.runCatching] but whose [block] receives [this] object as its parameter.
 * It calls the specified result producing [block] on `this` and returns its encapsulated result
 * as a [Result]. Any CancellationException is rethrown.
 */
internal inline fun <T, R> T.runCatchingCancellable(block: (T) -> R): Result<R> =
  kotlin.runCatching { block(this) }.apply {
    if (exceptionOrNull() is CancellationException)
      throw exceptionOrNull()!!
  }

/**
 * If [this] exception is not null and if the exception passed in is not one of the
 * [exceptionClasses], rethrow the exception encapsulated in [this] [Result].
 */
internal fun <R, T : Throwable> Result<R>.throwIfNotIn(
  vararg exceptionClasses: KClass<out T>
): Result<R> = also { result ->
  val exception = result.exceptionOrNull()

  // isInstance also matches subclasses; with no classes passed, any() is false and every exception
  // is rethrown.
  if (exception != null && !exceptionClasses.any { it.isInstance(exception) }) {
    throw exception
  }
}

/**
 * Similar to [throwIfNotIn] but verifies that the exception passed in is of type [T].
 */
internal inline fun <R, reified T : Throwable> Result<R>.throwIfNot(): Result<R> = also { result ->
  val exception = result.exceptionOrNull()

  if (exception != null && exception !is T) {
    throw exception
  }
}

/**
 * Rethrows the exception encapsulated in this [Result] if it is of type [T].
 */
internal inline fun <reified T : Throwable, R> Result<R>.except(): Result<R> = also {
  it.exceptionOrNull()?.let {
    // This is the inverse of throwIfNot: exceptions of type T are rethrown and all others stay
    // encapsulated.
    if (it is T) throw it
  }
}

@file:JvmName("HttpClientImplKt")

package com.sytenix.http.internal

import com.sytenix.exceptions.OperationCancelledException

/**
 * Returns the first [Throwable.cause] in the cause chain that is an [OperationCancelledException].
 * Otherwise, returns `null`.
 */
private fun Throwable.unwrapCauseIfOperationCancelledException(): Throwable? {
  // Only causes are checked, never the receiver. For IOException → RuntimeException →
  // OperationCancelledException, the innermost one is returned.
  val cause = cause ?: return null
  return if (cause is OperationCancelledException) cause else cause.unwrapCauseIfOperationCancelledException()
}

/**
 * Returns the [cause][Throwable.cause] that is of type [OperationCancelledException] if present;
 * otherwise returns `this`.
 */
internal fun Throwable.unwrapIfCausedByOperationCancelledException(): Throwable {
  val unwrappedCause = unwrapCauseIfOperationCancelledException()
  return unwrappedCause ?: this
}

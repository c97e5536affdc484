package com.sytenix.internal.io

import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.InvocationKind
import kotlin.contracts.contract

/**
 *  Returns a substring of text which begins at the first
 *  letter/digit, and ends at the last letter/digit.
 */
internal val String.droppingSurroundingText: String
  get() = dropWhile { !it.isLetterOrDigit() }
    .dropLastWhile { !it.isLetterOrDigit() }

/**
 * Calls the specified function [action] on *instances* of each sealed (nested) subclass. For example:
 *
 * ```
 * sealed class Component {
 *   sealed class Text: Component() {
 *     object Center: Text()
 *     object Right: Text()
 *   }
 *   class CustomText(text: String): Text()
 * }
 *
 * val singletonImages = sealedClassMapNotNull<Component.Text, Int> { when (it) {
 *   Center -> R.id.textCentreImage
 *   Right -> R.id.textEndImage
 *   } }
 * ```
 *
 * Subclasses without an object instance are skipped, as are null results of [action].
 */
@OptIn(ExperimentalContracts::class)
internal inline fun <reified T : Any, S> sealedClassMapNotNull(action: (T) -> S): Iterable<S> {
  // Declares that action runs only during this call, any number of times including zero.
  contract {
    callsInPlace(
      action,
      InvocationKind.UNKNOWN
    )
  }

  // sealedSubclasses lists direct subclasses only, so objects nested under a further sealed
  // subclass are not reached. It needs the full kotlin-reflect library at runtime.
  return T::class.sealedSubclasses.mapNotNull { it.objectInstance?.run(action) }
}

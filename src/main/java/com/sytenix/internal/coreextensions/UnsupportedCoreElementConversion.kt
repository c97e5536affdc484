package com.sytenix.internal.coreextensions

/**
 * Functor to throw an exception when a type of element is not supported.
 */
internal object UnsupportedCoreElementConversion : (Any?) -> Nothing {
  /**
   * Declared to return Nothing, so a call can stand in any branch of a conversion expression; it
   * always throws.
   */
  override fun invoke(element: Any?): Nothing {
    throw IllegalArgumentException("cannot provide conversion to a CoreElement from $element")
  }
}

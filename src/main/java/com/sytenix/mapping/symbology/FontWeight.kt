/*
 * Maps normal and bold font weights between public singleton objects and the core enum, with
 * Factory converting back.
 */
package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreFontWeight

/**
 * The font weight options supported.
 */
public sealed class FontWeight private constructor(
  internal val coreFontWeight: CoreFontWeight
) {

  /**
   * Normal weight.
   */
  public object Normal : FontWeight(CoreFontWeight.NORMAL)

  /**
   * Bold weight.
   */
  public object Bold : FontWeight(CoreFontWeight.BOLD)

  internal object Factory {

    /**
     * For example, CoreFontWeight.BOLD returns Bold. Any other core value throws
     * IllegalArgumentException.
     */
    fun convertToPublic(coreFontWeight: CoreFontWeight): FontWeight =
      when (coreFontWeight) {
        CoreFontWeight.NORMAL -> Normal
        CoreFontWeight.BOLD -> Bold
        else -> throw java.lang.IllegalArgumentException(
          "Could not convert internal CoreFontWeight enum value to public type."
        )
      }
  }
}

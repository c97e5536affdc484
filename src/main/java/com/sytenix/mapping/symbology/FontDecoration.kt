/*
 * Maps the three supported font decorations between public singleton objects and the core enum;
 * each object carries its core value, and Factory maps core values back.
 */
package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreFontDecoration

/**
 * The font decoration options supported.
 */
public sealed class FontDecoration private constructor(
  internal val coreFontDecoration: CoreFontDecoration
) {

  /**
   * No decoration.
   */
  public object None : FontDecoration(CoreFontDecoration.NONE)

  /**
   * Line through decoration.
   */
  public object LineThrough : FontDecoration(CoreFontDecoration.LINETHROUGH)

  /**
   * Underline decoration.
   */
  public object Underline : FontDecoration(CoreFontDecoration.UNDERLINE)

  internal object Factory {

    /**
     * Returns the same singleton on every call; for example, CoreFontDecoration.UNDERLINE yields
     * Underline, whose coreFontDecoration is UNDERLINE again. Any other core value throws
     * IllegalArgumentException.
     */
    fun convertToPublic(coreFontDecoration: CoreFontDecoration): FontDecoration =
      when (coreFontDecoration) {
        CoreFontDecoration.NONE -> None
        CoreFontDecoration.LINETHROUGH -> LineThrough
        CoreFontDecoration.UNDERLINE -> Underline
        else -> throw IllegalArgumentException(
          "Could not convert internal CoreFontDecoration enum value to public type."
        )
      }
  }
}

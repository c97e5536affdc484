/*
 * Maps the normal, italic and oblique font styles between public singleton objects and the core
 * enum, with Factory converting core values back.
 */
package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreFontStyle

/**
 * The font style options supported.
 */
public sealed class FontStyle private constructor(
  internal val coreFontStyle: CoreFontStyle
) {

  /**
   * Normal font style.
   */
  public object Normal : FontStyle(CoreFontStyle.NORMAL)

  /**
   * Italic font style.
   */
  public object Italic : FontStyle(CoreFontStyle.ITALIC)

  /**
   * Oblique font style.
   */
  public object Oblique : FontStyle(CoreFontStyle.OBLIQUE)

  internal object Factory {

    /**
     * Round trip example: FontStyle.Italic holds CoreFontStyle.ITALIC, which converts back to
     * Italic. Unmatched core values throw IllegalArgumentException.
     */
    fun convertToPublic(coreFontStyle: CoreFontStyle): FontStyle =
      when (coreFontStyle) {
        CoreFontStyle.NORMAL -> Normal
        CoreFontStyle.ITALIC -> Italic
        CoreFontStyle.OBLIQUE -> Oblique
        else -> throw java.lang.IllegalArgumentException(
          "Could not convert internal CoreFontStyle enum value to public type."
        )
      }
  }
}

package com.sytenix.mapping.symbology

import com.sytenix.Color
import com.sytenix.internal.jni.CoreFillSymbol

/**
 * Abstract base for fill symbols.
 */
public sealed class FillSymbol(
  internal val coreFillSymbol: CoreFillSymbol
) : Symbol(coreFillSymbol) {

  /**
   * Cached outline symbol; filled lazily from the core object.
   */
  internal var _outline: LineSymbol? = null

  /**
   * creates a clone of the object.
   */
  public override fun clone(): FillSymbol =
    Factory.convertToPublic(coreFillSymbol.clone() as CoreFillSymbol)!!

  /**
   * Fill color.
   */
  public var color: Color
    get() = Color.Factory.convertToPublic(coreFillSymbol.color)!!
    set(value) {
      coreFillSymbol.color = value.coreColor
    }

  /**
   * Outline symbol used for the fill.
   */
  public var outline: LineSymbol?
    get() = _outline ?: LineSymbol.Factory.convertToPublic(coreFillSymbol.outline).also { _outline = it }
    set(value) {
      // The cache is set before the core so the getter hands back this same wrapper instead of
      // building a new one. Assigning null clears both.
      _outline = value
      coreFillSymbol.outline = value?.coreLineSymbol
    }

  /**
   * Two wrappers are equal when they share an equal core symbol, even if they are distinct Kotlin
   * instances.
   */
  override fun equals(other: Any?): Boolean {
    return if (other != null && other is FillSymbol) {
      coreFillSymbol == other.coreFillSymbol
    } else {
      false
    }
  }

  internal object Factory : FillSymbolFactory()
}

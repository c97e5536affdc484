package com.sytenix.mapping.symbology

import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreCompositeSymbol
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.platformextensions.createCoreVector
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * An object representing a symbol made up of other symbols.
 */
public class CompositeSymbol internal constructor(
  coreCompositeSymbol: CoreCompositeSymbol,
  addToCache: Boolean,
) : Symbol(coreSymbol = coreCompositeSymbol) {

  /**
   * Creates a composite symbol from the given symbols.
   */
  public constructor(
    symbols: Iterable<Symbol?> = mutableListOf(),
  ) : this(CoreCompositeSymbol(symbols.createCoreVector(CoreElementType.SYMBOL)), true)

  /**
   * Wraps core objects in CompositeSymbol instances through a cache, so the same core symbol maps
   * back to the wrapper already registered for it.
   */
  internal object Factory : WrapperCachingFactory<CoreCompositeSymbol, CompositeSymbol>(::CompositeSymbol)

  internal val coreCompositeSymbol: CoreCompositeSymbol = coreCompositeSymbol

  init {
    if (addToCache) {
      // Only wrappers built from the public constructor register themselves here; wrappers made
      // with addToCache false are not registered by this block.
      Factory.cache(coreCompositeSymbol, this)
    }
  }

  /**
   * Stays null until symbols is first read. The converted list is then kept, so every later read
   * returns the same instance.
   */
  private var _symbols: MutableListImpl<Symbol>? = null

  /**
   * The list of symbols that make up this composite symbol.
   */
  public val symbols: List<Symbol?>
    get() = _symbols ?: coreCompositeSymbol.symbols.convertToPublic<Symbol>().also { _symbols = it }

  /**
   * Creates a deep copy of this CompositeSymbol.
   *
   * @return A deep copy of this CompositeSymbol.
   */
  override fun clone(): CompositeSymbol =
    Factory.convertToPublic(coreCompositeSymbol.clone() as CoreCompositeSymbol)!!

}

/*
 * Maps the core symbol style enum onto a closed set of public singletons, each carrying its core
 * value so it can be handed back to the core layer, while Factory performs the reverse lookup.
 */
package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreSymbolStyleType

/**
 * Types of symbol styles.
 */
public sealed class SymbolStyleType(
  internal val coreSymbolStyleType: CoreSymbolStyleType
) {
  /**
   * Dictionary symbol style.
   */
  public object DictionarySymbolStyle : SymbolStyleType(CoreSymbolStyleType.DICTIONARYSYMBOLSTYLE)
  /**
   * Symbol style.
   */
  public object SymbolStyle : SymbolStyleType(CoreSymbolStyleType.SYMBOLSTYLE)
  /**
   * The symbol style type is undetermined.
   */
  public object Unknown : SymbolStyleType(CoreSymbolStyleType.UNKNOWN)

  public object Factory {
    /**
     * Matches each known core value to its singleton; any other core value throws
     * IllegalArgumentException rather than mapping to Unknown.
     */
    public fun convertToPublic(
      coreSymbolStyleType: CoreSymbolStyleType
    ) : SymbolStyleType = when(coreSymbolStyleType) {
      CoreSymbolStyleType.DICTIONARYSYMBOLSTYLE -> DictionarySymbolStyle
      CoreSymbolStyleType.SYMBOLSTYLE -> SymbolStyle
      CoreSymbolStyleType.UNKNOWN -> Unknown
      else -> throw IllegalArgumentException("Could not convert internal CoreSymbolStyleType enum value to public type.")
    }

  }
}

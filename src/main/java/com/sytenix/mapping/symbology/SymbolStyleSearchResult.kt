package com.sytenix.mapping.symbology

import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreSymbolStyleSearchResult
import com.sytenix.internal.wrapping.WrappingFactory
import java.util.concurrent.CancellationException

/**
 * This class provides access to the symbol search result properties.
 */
public class SymbolStyleSearchResult internal constructor(
  internal val coreSymbolStyleSearchResult: CoreSymbolStyleSearchResult
) {
  /**
   * The category of the symbol.
   */
  public val category: String
    get() {
      return coreSymbolStyleSearchResult.category
    }
  /**
   * The key of the symbol.
   */
  public val key: String
    get() {
      return coreSymbolStyleSearchResult.key
    }
  /**
   * The name of the symbol.
   */
  public val name: String
    get() {
      return coreSymbolStyleSearchResult.name
    }
  /**
   * The symbol associated with the search result.
   */
  public suspend fun getSymbol(): Result<Symbol> {
    // Cancellation is rethrown rather than returned, so a cancelled coroutine stops instead of
    // getting a failed Result.
    return kotlin.runCatching {
      // A null task or null symbol fails at !! with NullPointerException, which runCatching turns
      // into a failed Result.
      CoreTaskWrapper.Factory.convertToPublic(coreSymbolStyleSearchResult.symbolAsync)!!.await { coreElement -> Symbol.Factory.convertToPublic(coreElement.valueAsSymbol)!! }
    }.onFailure { t -> if (t is CancellationException) throw t }
  }
  /**
   * The symbol class.
   */
  public val symbolClass: String
    get() {
      return coreSymbolStyleSearchResult.symbolClass
    }
  /**
   * A [List] of tags of the search result.
   */
  public val tags: List<String>
    get() {
      // Converted again on every read and never cached.
      return coreSymbolStyleSearchResult.tags.convertToPublic()
    }

  public object Factory : WrappingFactory<CoreSymbolStyleSearchResult, SymbolStyleSearchResult>(::SymbolStyleSearchResult)
}

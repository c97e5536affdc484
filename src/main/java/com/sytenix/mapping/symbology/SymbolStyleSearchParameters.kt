package com.sytenix.mapping.symbology

import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreSymbolStyleSearchParameters
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * This class provides the search constraints and parameters for a symbol style search.
 *
 * The search parameters are used to filter the symbols in a symbol style. Searches can be
 * performed by symbol name, key, category, tags, or symbol class.
 */
public class SymbolStyleSearchParameters internal constructor(
  internal val coreSymbolStyleSearchParameters: CoreSymbolStyleSearchParameters
) {

  // cached copies of converted lists
  private lateinit var _categories: MutableListImpl<String>
  private lateinit var _keys: MutableListImpl<String>
  private lateinit var _names: MutableListImpl<String>
  private lateinit var _symbolClasses: MutableListImpl<String>
  private lateinit var _tags: MutableListImpl<String>
  /**
   * Creates an empty set of search parameters.
   */
  public constructor() : this(CoreSymbolStyleSearchParameters())

  /**
   * Creates a set of search parameters to search a symbol style.
   */
  public constructor(names: Iterable<String>) : this(CoreSymbolStyleSearchParameters()) {
    // This runs after the primary constructor, so the names getter can build its cached list
    // before the given names go into it. An empty iterable leaves the list empty.
    this.names.addAll(names)
  }

  /**
   * A [List] of symbol category values that have been entered into the search parameters.
   */
  public val categories: MutableList<String>
    get() {
      // The core list is converted only on first access and the wrapper is kept. Every later call
      // returns that same list object, so changes made through it are seen by later callers.
      if (!::_categories.isInitialized) {
        _categories = coreSymbolStyleSearchParameters.categories.convertToPublic()
      }
      return _categories
    }

  /**
   * True if the parameter specifies a strict or exact match to the provided categories.
   *
   * @see [categories]
   */
  public var categoriesStrictlyMatch: Boolean
    get() = coreSymbolStyleSearchParameters.categoriesStrictlyMatch
    set(value) {
      // The strict-match flags are not cached. They read and write the core object on every
      // access.
      coreSymbolStyleSearchParameters.categoriesStrictlyMatch = value
    }

  /**
   * A [List] of symbol key values that have been entered into the search parameters.
   */
  public val keys: MutableList<String>
    get() {
      // Uses the same first-access caching as categories.
      if (!::_keys.isInitialized) {
        _keys = coreSymbolStyleSearchParameters.keys.convertToPublic()
      }
      return _keys
    }

  /**
   * True if the parameter specifies a strict or exact match to the provided keys.
   *
   * @see [keys]
   */
  public var keysStrictlyMatch: Boolean
    get() = coreSymbolStyleSearchParameters.keysStrictlyMatch
    set(value) {
      coreSymbolStyleSearchParameters.keysStrictlyMatch = value
    }

  /**
   * A [List] of symbol name values that have been entered into the search parameters.
   */
  public val names: MutableList<String>
    get() {
      // Uses the same first-access caching as categories. The secondary constructor relies on this
      // getter.
      if (!::_names.isInitialized) {
        _names = coreSymbolStyleSearchParameters.names.convertToPublic()
      }
      return _names
    }

  /**
   * True if the parameter specifies a strict or exact match to the provided names.
   *
   * @see [names]
   */
  public var namesStrictlyMatch: Boolean
    get() = coreSymbolStyleSearchParameters.namesStrictlyMatch
    set(value) {
      coreSymbolStyleSearchParameters.namesStrictlyMatch = value
    }

  /**
   * A [List] of symbol class values that have been entered into the search parameters.
   */
  public val symbolClasses: MutableList<String>
    get() {
      // Uses the same first-access caching as categories.
      if (!::_symbolClasses.isInitialized) {
        _symbolClasses = coreSymbolStyleSearchParameters.symbolClasses.convertToPublic()
      }
      return _symbolClasses
    }

  /**
   * True if the parameter specifies a strict or exact match to the provided symbol classes.
   *
   * @see [symbolClasses]
   */
  public var symbolClassesStrictlyMatch: Boolean
    get() = coreSymbolStyleSearchParameters.symbolClassesStrictlyMatch
    set(value) {
      coreSymbolStyleSearchParameters.symbolClassesStrictlyMatch = value
    }

  /**
   * A [List] of symbol tag values that have been entered into the search parameters.
   */
  public val tags: MutableList<String>
    get() {
      // Uses the same first-access caching as categories.
      if (!::_tags.isInitialized) {
        _tags = coreSymbolStyleSearchParameters.tags.convertToPublic()
      }
      return _tags
    }

  /**
   * True if the parameter specifies a strict or exact match to the provided tags.
   *
   * @see [tags]
   */
  public var tagsStrictlyMatch: Boolean
    get() = coreSymbolStyleSearchParameters.tagsStrictlyMatch
    set(value) {
      coreSymbolStyleSearchParameters.tagsStrictlyMatch = value
    }

  /**
   * Whether or not the search parameters have not specified any filters.
   */
  public fun isEmpty(): Boolean = coreSymbolStyleSearchParameters.isEmpty

  /**
   * Wraps an existing core object through the primary constructor, without creating new core
   * parameters.
   */
  public object Factory : WrappingFactory<CoreSymbolStyleSearchParameters, SymbolStyleSearchParameters>(::SymbolStyleSearchParameters)
}

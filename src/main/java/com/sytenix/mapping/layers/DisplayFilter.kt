package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreDisplayFilter

/**
 * Sealed, so only subclasses in this module exist; instances come from
 * createWithNameAndWhereClause or from Factory.
 */
public sealed class DisplayFilter(
  internal val coreDisplayFilter: CoreDisplayFilter, addToCache: Boolean
) {

  internal object Factory : DisplayFilterFactory()

  /**
   * When addToCache is true, this wrapper is registered with Factory against its core filter.
   */
  init {
    if (addToCache) Factory.cache(coreDisplayFilter, this)
  }

  /**
   * Specifies a unique identifier string referencing this display filter.
   */
  public val filterId: String
    get() = coreDisplayFilter.filterId

  /**
   * Specifies the name of the display filter.
   */
  public var name: String
    get() = coreDisplayFilter.name
    set(value) { coreDisplayFilter.name = value }

  /**
   * Returns the object type of this display filter.
   */
  internal val objectType: DisplayFilterType
    get() = DisplayFilterType.Factory.convertToPublic(coreDisplayFilter.objectType)

  /**
   * The WHERE clause of this display filter.
   */
  public var whereClause: String
    get() = coreDisplayFilter.whereClause
    set(value) { coreDisplayFilter.whereClause = value }

  public companion object {

    /**
     * Creates a new display filter with the given name and WHERE clause.
     */
    public fun createWithNameAndWhereClause(name: String, whereClause: String): DisplayFilter = DisplayFilterImpl(name, whereClause)
  }
}

package com.sytenix.data

import com.sytenix.internal.jni.CoreOrderBy
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Specifies how to order query results in ascending or descending order by the values
 * of a field.
 */
public class OrderBy(internal val coreOrderBy: CoreOrderBy) {

  /**
   * Creates an OrderBy with the given [fieldName] and [sortOrder].
   */
  public constructor(
    fieldName: String = "",
    sortOrder: SortOrder = SortOrder.Ascending
  ) : this(coreOrderBy = CoreOrderBy(fieldName, sortOrder.coreSortOrder))

  /**
   * The name of the field used to order the results.
   */
  public var fieldName: String
    get() = coreOrderBy.fieldName
    set(value) {
      // Setters write straight into the wrapped core object, and getters read from it. This
      // wrapper keeps no copy of fieldName or sortOrder.
      coreOrderBy.fieldName = value
    }

  /**
   * The order of the result.
   */
  public var sortOrder: SortOrder
    get() = SortOrder.Factory.convertToPublic(coreOrderBy.sortOrder)
    set(value) {
      coreOrderBy.sortOrder = value.coreSortOrder
    }

  // the library type registry mapped to the core library type
  internal object Factory : WrappingFactory<CoreOrderBy, OrderBy>(::OrderBy)
}

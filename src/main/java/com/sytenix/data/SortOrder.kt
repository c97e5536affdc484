/*
 * Maps the two core sort orders to singleton public objects and back. Each object holds its core
 * value, and Factory turns a core value into the matching object.
 */
package com.sytenix.data

import com.sytenix.internal.jni.CoreSortOrder

/**
 * The SortOrder values that the SDK code names; each wraps its core value.
 */
public sealed class SortOrder(internal val coreSortOrder: CoreSortOrder) {

    public object Ascending : SortOrder(CoreSortOrder.ASCENDING)

    public object Descending : SortOrder(CoreSortOrder.DESCENDING)

    internal object Factory {
        /**
         * Any core value other than ASCENDING or DESCENDING throws IllegalArgumentException.
         */
        fun convertToPublic(coreSortOrder: CoreSortOrder): SortOrder = when (coreSortOrder) {
            CoreSortOrder.ASCENDING -> Ascending
            CoreSortOrder.DESCENDING -> Descending
            else -> throw IllegalArgumentException("Could not convert internal CoreSortOrder enum value to public type.")
        }
    }
}

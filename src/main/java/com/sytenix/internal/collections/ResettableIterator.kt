package com.sytenix.internal.collections

/**
 * An additional [Iterator] interface that has a reset function
 */
interface ResettableIterator<T> : Iterator<T> {

    /** Returns the iterator to the first element. */
    fun reset()
}

package com.sytenix.internal.collections

/**
 * An [Iterator] that can be returned to its first element.
 */
internal abstract class ResettableIterator<T> : Iterator<T> {

    /** Returns the iterator to the first element. */
    abstract fun reset()

    /** Iterators of the SDK's collections are read-only. */
    open fun remove(): Unit =
        throw UnsupportedOperationException("Operation is not supported for read-only collection")
}

/**
 * A [ResettableIterator] over no elements.
 */
internal class EmptyResettableIterator<T> : ResettableIterator<T>() {
    override fun hasNext(): Boolean = false

    override fun next(): T = throw NoSuchElementException("Iterator has no elements.")

    override fun reset() = Unit
}

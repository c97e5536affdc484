/*
 * Wraps a nullable CoreIterator as a read-only Kotlin iterator that converts each element to its
 * public form as next() returns it; a null iterator becomes an empty resettable iterator.
 */
package com.sytenix.internal.collections

import com.sytenix.internal.coreextensions.convertToPublic
import com.sytenix.internal.jni.CoreIterator

internal fun <T> CoreIterator?.convertToPublic(): Iterator<T> {
    return if (this == null) {
        EmptyResettableIterator()
    } else {
        object : ResettableIterator<T>() {
            override fun hasNext(): Boolean = this@convertToPublic.hasNext()

            override fun next(): T {
                // Guards before touching the core iterator, so reading past the end throws
                // IndexOutOfBoundsException.
                if (!hasNext()) throw IndexOutOfBoundsException("Iterator.next() called when hasNext() == false")
                val element = this@convertToPublic.next()
                return element.convertToPublic() as T
            }

            override fun remove(): Unit =
                throw UnsupportedOperationException("Operation is not supported for read-only collection")

            /**
             * Delegates to the core iterator, so iteration restarts from its first element.
             */
            override fun reset() {
                this@convertToPublic.reset()
            }
        }
    }
}

/*
 * Presents a CoreArray as a read-only List and converts each element on first access, caching it
 * per index. size reads the core array on every call, while the cache is sized once at
 * construction.
 */
package com.sytenix.internal.collections

import com.sytenix.internal.coreextensions.convertToPublic
import com.sytenix.internal.jni.CoreArray

/**
 * An implementation of list methods that delegates to a [CoreArray].
 */
internal class ListImpl<E>(
    internal val coreArray: CoreArray,
    private val coreElementConverter: CoreElementConverter<E>? = null
) :
    AbstractList<E>() {

    override val size: Int
        get() = coreArray.size.toInt()

    override operator fun get(index: Int): E = backingList[index].value

    // Lazy conversion of elements.
    private val backingList =
        List<Lazy<E>>(coreArray.size.toInt()) { i ->
            lazy { elementAt(i) }
        }

    /**
     * A non-null result from the converter is used; with no converter, or a null result, the
     * element goes through the default convertToPublic. use closes the element after conversion.
     */
    private fun elementAt(i: Int) =
        coreArray.at(i.toLong()).use { element ->
            coreElementConverter?.convertValueToPublic(element!!)
                ?: checkNotNull(element) { "Elements of underlying CoreArray must not be null." }
                    .convertToPublic() as E
        }
}

package com.sytenix.internal.collections

import com.sytenix.internal.coreextensions.convertToPublic
import com.sytenix.internal.jni.CoreArrayObservable

/**
 * An immutable snapshot of the elements of a [CoreArrayObservable], copied from the Core when constructed.
 *
 * @param coreArrayObservable to pull from
 */
internal class ObservableListImpl<E>(
    val coreArrayObservable: CoreArrayObservable,
) : AbstractList<E>() {

    /**
     * Elements are copied once, here, and each Core element is released after conversion. Later
     * changes to the Core array do not show in this list.
     */
    private val backingList: List<E> = List(coreArrayObservable.size.toInt()) { index ->
        coreArrayObservable.at(index.toLong()).use { it.convertToPublic() }
    }

    override fun get(index: Int): E {
        return backingList[index]
    }

    override val size: Int
        get() = backingList.size

}

package com.sytenix.internal.collections

import com.sytenix.internal.coreextensions.convertToPublic
import com.sytenix.internal.coreextensions.toElementLambda
import com.sytenix.internal.jni.CoreElement
import com.sytenix.internal.jni.CoreElementAddedCallbackListener
import com.sytenix.internal.jni.CoreElementRemovedCallbackListener
import com.sytenix.internal.jni.CoreVector

/**
 * Implementation of the [MutableList] returned by [CoreVector.convertToPublic]
 *
 * Note: Implementing as AbstractMutableList provides `equals` and `hashCode`.
 * Elements are cached in [backingList] and loaded lazily from the [CoreVector].
 */
internal class MutableListImpl<E : Any>(
    internal val coreVector: CoreVector,
    private val toInternalLambda: (E?) -> CoreElement = toElementLambda(coreVector.valueType),
) : AbstractMutableList<E>() {

    /** The internal list that the [CoreVector] modifies */
    internal val backingList: MutableList<E?> = mutableListOfNull(size)

    /**
     * Mutation operations will emit changes through the callbacks.
     * When triggered by this list, these callbacks should be ignored.
     */
    private val eventSuppressor = EventSuppressor()

    /**
     * Listener to receive callbacks when an element is added
     */
    private val elementAddedCallbackListener = CoreElementAddedCallbackListener { index, coreElement ->
        coreElement.use {
            // Changes this list makes update backingList before calling the Core, so applying the
            // Core's echo as well would insert the element twice.
            if (!eventSuppressor.isSuppressingEvents) {
                // The element is converted inside use, so the Core element is released only after
                // its public copy exists.
                backingList.add(index.toInt(), coreElement.convertToPublic())
            }
        }
    }

    /**
     * Listener to receive callbacks when an element is removed
     */
    private val elementRemovedCallbackListener = CoreElementRemovedCallbackListener { index, coreElement ->
        coreElement.dispose()
        if (!eventSuppressor.isSuppressingEvents) {
            backingList.removeAt(index.toInt())
        }
    }

    /**
     * backingList is already sized to the vector with null slots, so later callbacks line up with
     * Core indices.
     */
    init {
        coreVector.setElementAddedCallback(elementAddedCallbackListener)
        coreVector.setElementRemovedCallback(elementRemovedCallbackListener)
    }

    /**
     * Size reads the Core, not backingList, so it lags behind backingList during an add until the
     * Core call completes.
     */
    override val size: Int
        get() = coreVector.size.toInt()

    override fun add(element: E): Boolean {
        // The cache is changed first so that a Core failure can be undone by dropping the last
        // slot.
        val didAdd = backingList.add(element)
        toInternalLambda(element).use { coreElement ->
            eventSuppressor.withEventSuppression(
                action = {
                    coreVector.add(coreElement)
                },
                onException = {
                    backingList.removeAt(backingList.lastIndex)
                    throw it
                }
            )
        }
        return didAdd
    }

    override fun add(index: Int, element: E) {
        // An out-of-range index throws here, before the Core is touched.
        backingList.add(index, element)
        toInternalLambda(element).use { coreElement ->
            eventSuppressor.withEventSuppression(
                action = {
                    /* Appends when the index is at the end of the [CoreVector], otherwise inserts at the index. */
                    if (index == size) coreVector.add(coreElement)
                    else coreVector.insert(index.toLong(), coreElement)
                },
                onException = {
                    backingList.removeAt(index)
                    throw it
                }
            )
        }
    }

    override fun clear() {
        backingList.clear()
        eventSuppressor.withEventSuppression(action = {
            coreVector.removeAll()
        })
    }

    /**
     * Clears the cached elements of the backing list, which will be reloaded as needed
     */
    internal fun clearCache() {
        // The slot count is kept and each slot is set to null, so get reloads the element from the
        // Core.
        for (i in backingList.indices) {
            backingList[i] = null
        }
    }

    override fun get(index: Int): E {
        // A null slot means "not loaded", since E is non-null.
        return backingList[index] ?: coreVector.at(index.toLong()).use { coreElement ->
            coreElement.convertToPublic<E>().also {
                backingList[index] = it
            }
        }
    }

    override fun removeAt(index: Int): E {
        // backingList.removeAt drops the slot even when it is null; the Core still holds the
        // element, so it is read before being removed.
        return backingList.removeAt(index)?.also {
            eventSuppressor.withEventSuppression(action = {
                coreVector.remove(index.toLong())
            })
        } ?: coreVector.at(index.toLong()).use { coreElement ->
            coreElement.convertToPublic<E>().also {
                eventSuppressor.withEventSuppression(action = {
                    coreVector.remove(index.toLong())
                })
            }
        }
    }

    override fun set(index: Int, element: E): E {
        // get loads the old element if it is not cached, so the value returned is always the real
        // one.
        val retElement = get(index)
        backingList[index] = element
        toInternalLambda(element).use { coreElement ->
            eventSuppressor.withEventSuppression(
                action = {
                    coreVector.remove(index.toLong())
                    coreVector.insert(index.toLong(), coreElement)
                },
                onException = {
                    backingList[index] = retElement
                    throw it
                }
            )
        }

        return retElement
    }

    /**
     * Manages the suppression of events relating to list modification operations.
     * While suppression is on, modification operations don't update the list cache.
     */
    class EventSuppressor {

        /**
         * Returns `true` if events from the Core should be ignored
         */
        var isSuppressingEvents: Boolean = false
            private set

        /**
         * Turns on [isSuppressingEvents] for a delineated [action]
         * @param action to run where events are suppressed
         * @param onException exception handler, which must throw. Events are still suppressed in the scope of this handler.
         */
        fun withEventSuppression(
            action: () -> Unit,
            onException: (Exception) -> Nothing = { throw it },
        ) {
            // onException runs inside catch, so suppression still holds while it rolls back the
            // cache.
            isSuppressingEvents = true
            try {
                action()
            } catch (e: Exception) {
                onException(e)
            } finally {
                // This is reset even when action or onException throws.
                isSuppressingEvents = false
            }
        }
    }
}

/**
 * Converts a [CoreVector] to a [MutableList].
 *
 * @return the [MutableList] wrapper of the [CoreVector]
 */
internal fun <E : Any> CoreVector.convertToPublic(): MutableListImpl<E> {
    return MutableListImpl(this)
}

/**
 * Creates a list of [size] elements where each element is null.
 */
internal fun <E> mutableListOfNull(size: Int = 0): MutableList<E?> {
    return MutableList(size) { null }
}

package com.sytenix.internal.collections

import com.sytenix.internal.jni.CoreArrayObservable
import com.sytenix.internal.jni.CoreElementAddedCallbackListener
import com.sytenix.internal.jni.CoreElementRemovedCallbackListener
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * List flow implementation built on the core's [CoreArrayObservable].
 * Whenever an element is added to or removed from the core array, a new snapshot of its data is emitted.
 *
 * @param coreArrayObservable to get data from
 * @param listFlow is where the data is stored, immutably, and can be listened to.
 */
@PublishedApi
internal class ObservableListFlow<E>(
    private val coreArrayObservable: CoreArrayObservable,
    private val listFlow: MutableStateFlow<List<E>> = MutableStateFlow(
        ObservableListImpl<E>(
            coreArrayObservable
        )
    ),
) : StateFlow<List<E>> by listFlow.asStateFlow() {

    /**
     * Listener to receive callbacks when an element is added
     */
    private val elementAddedCallbackListener = CoreElementAddedCallbackListener { _, _ ->
        listFlow.value = ObservableListImpl(coreArrayObservable)
    }

    /**
     * Listener to receive callbacks when an element is removed
     */
    private val elementRemovedCallbackListener = CoreElementRemovedCallbackListener { _, _ ->
        listFlow.value = ObservableListImpl(coreArrayObservable)
    }

    /**
     * Each add or remove event rebuilds a full snapshot, so every change costs one copy of the
     * whole array. The event's index and element are unused. StateFlow skips a snapshot that is
     * equal to the current one.
     */
    init {
        coreArrayObservable.setElementAddedCallback(elementAddedCallbackListener)
        coreArrayObservable.setElementRemovedCallback(elementRemovedCallbackListener)
    }
}

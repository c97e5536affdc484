/*
 * Wraps a core utility-associations form element, mirroring its editable flag into a StateFlow and
 * exposing its association filters and filter results. On construction it optionally caches itself
 * in the factory under the core object, then subscribes to the core's editable-changed callback,
 * which writes each new value into the flow. Fetching results awaits the core's async task and
 * reports failures through Result, except cancellation.
 */
package com.sytenix.mapping.featureforms

import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreIsEditableChangedCallbackListener
import com.sytenix.internal.jni.CoreUtilityAssociationsFormElement
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.utilitynetworks.UtilityAssociationsFilter
import com.sytenix.utilitynetworks.UtilityAssociationsFilterResult

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

import java.util.concurrent.CancellationException

/**
 * Form element that is used to show utility associations.
 */
public class UtilityAssociationsFormElement internal constructor(
    internal val coreUtilityAssociationsFormElement: CoreUtilityAssociationsFormElement,
    addToCache: Boolean
) : FormElement(coreUtilityAssociationsFormElement) {

    internal object Factory : WrapperCachingFactory<CoreUtilityAssociationsFormElement, UtilityAssociationsFormElement>(
        ::UtilityAssociationsFormElement
    )

    /**
     * Seeded from the core's current value, so the flow is correct before any callback fires.
     */
    private val _isEditable = MutableStateFlow(coreUtilityAssociationsFormElement.isEditable)

    /**
     * Whether this element can be edited.
     */
    public val isEditable: StateFlow<Boolean> = _isEditable.asStateFlow()

    /**
     * A StateFlow ignores a value equal to its current one, so collectors see only real changes.
     */
    private val isEditableChangedCallbackListener = CoreIsEditableChangedCallbackListener { isEditable ->
        _isEditable.value = isEditable
    }

    init {
        if (addToCache) {
            Factory.cache(coreUtilityAssociationsFormElement, this)
        }
        // Property initializers run before this init block, so the flow and listener already exist
        // when the callback is registered.
        coreUtilityAssociationsFormElement.setIsEditableChangedCallback(isEditableChangedCallbackListener)
    }

    /**
     * The list of the [UtilityAssociationsFilter] associated with this element.
     */
    public fun getAssociationFilters(): List<UtilityAssociationsFilter> {
        return coreUtilityAssociationsFormElement.associationFilters.convertToPublic()
    }

    /**
     * Gets the list of [UtilityAssociationsFilterResult] of this element.
     */
    public fun getAssociationsFilterResults(): List<UtilityAssociationsFilterResult> {
        return coreUtilityAssociationsFormElement.associationsFilterResults.convertToPublic()
    }

    /**
     * Fetches the [UtilityAssociationsFilterResult] of this element.
     * Cancellation is rethrown rather than returned as a failure.
     */
    public suspend fun fetchAssociationsFilterResults(): Result<Unit> {
        val result = runCatching<Unit> {
            // The !! turns a null task into a NullPointerException, which runCatching returns as a
            // failure.
            CoreTaskWrapper.Factory.convertToPublic(coreUtilityAssociationsFormElement.fetchAssociationsFilterResultsAsync())!!.await()
        }
        val exception = result.exceptionOrNull()
        // Rethrowing lets coroutine cancellation reach the caller instead of becoming an ordinary
        // failed Result.
        if (exception is CancellationException) {
            throw exception
        }
        return result
    }
}

package com.sytenix.mapping.popup

import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.jni.CoreUtilityAssociationsPopupElement
import com.sytenix.internal.platformextensions.createCoreArray
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.utilitynetworks.UtilityAssociationsFilter
import com.sytenix.utilitynetworks.UtilityAssociationsFilterResult
import java.util.concurrent.CancellationException

/**
 * Represents the Utility network topology associations section of a popup definition
 * of a feature may contain. It contains the definition of the Utility network topology associations filters.
 *
 * Use [fetchAssociationsFilterResults] to obtain [associationsFilterResults] for this expression.
 */
public class UtilityAssociationsPopupElement internal constructor(internal val coreUtilityAssociationsPopupElement: CoreUtilityAssociationsPopupElement) : PopupElement(coreUtilityAssociationsPopupElement) {
    /**
     * Wraps an existing core element. The public constructor instead builds a new core element
     * from the given filters.
     */
    internal object Factory : WrappingFactory<CoreUtilityAssociationsPopupElement, UtilityAssociationsPopupElement>(::UtilityAssociationsPopupElement)

    /**
     * Represents a Utility network topology associations group section in a popup that a feature may contain.
     *
     * @param associationFilters The list of associations filters.
     */
    public constructor(associationFilters: Iterable<UtilityAssociationsFilter>) : this(
CoreUtilityAssociationsPopupElement(associationFilters.createCoreArray(CoreElementType.UTILITYASSOCIATIONSFILTER))
    )

    /**
     * Initiates the evaluation of utility association filters in this section, querying the associated features for each filter.
     */
    public suspend fun fetchAssociationsFilterResults(): Result<Unit> {
        /**
         * runCatching turns any exception from the core call or the wait into a failed Result.
         * This includes cancellation, which the next lines rethrow.
         */
        val result: Result<Unit> = runCatching {
            // If no task wrapper is produced, the !! throws, and that exception becomes the failed
            // Result.
            CoreTaskWrapper.Factory.convertToPublic(coreUtilityAssociationsPopupElement.fetchAssociationsFilterResultsAsync())!!.await()
        }
        // Cancellation is passed on to the caller instead of being returned as a failure.
        result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
        /**
         * Success carries no data. Read associationsFilterResults afterwards to get what was
         * fetched.
         */
        return result
    }

    /**
     * The list of filters containing the logic for querying the associated features.
     */
    public val associationFilters: List<UtilityAssociationsFilter>
    get() = coreUtilityAssociationsPopupElement.associationFilters.convertToPublic()

    /**
     * The list of utility association filter results.
     * These are the result of querying the features that are associated utility features.
     * The results will be available as soon as the [fetchAssociationsFilterResults] method has completed.
     */
    public val associationsFilterResults: List<UtilityAssociationsFilterResult>
    get() = coreUtilityAssociationsPopupElement.associationsFilterResults.convertToPublic()

    /**
     * The description of the utility associations group section.
     */
    public var description: String
        get() = coreUtilityAssociationsPopupElement.description
        set(value) {
            coreUtilityAssociationsPopupElement.description = value
        }

    /**
     * The maximum number of associated features to display by default.
     */
    public var displayCount: Int
        get() = coreUtilityAssociationsPopupElement.displayCount
        set(value) {
            // The value is written straight through to the core element, with no range check here.
            coreUtilityAssociationsPopupElement.displayCount = value
        }

    /**
     * The title of the utility associations group section.
     */
    public var title: String
        get() = coreUtilityAssociationsPopupElement.title
        set(value) {
            coreUtilityAssociationsPopupElement.title = value
        }
}

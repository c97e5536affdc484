package com.sytenix.utilitynetworks

import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreUtilityAssociationsFilterResult
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Results of using a [com.sytenix.utilitynetworks.UtilityAssociationsFilter].
 */
public class UtilityAssociationsFilterResult internal constructor(
    internal val coreUtilityAssociationsFilterResult: CoreUtilityAssociationsFilterResult
) {

    /**
     * Returns the filter used to generate this result.
     */
    public val filter: UtilityAssociationsFilter
        get() = _filter ?: UtilityAssociationsFilter.Factory.convertToPublic(coreUtilityAssociationsFilterResult.filter)!!.also {
            // Wrapped once and then reused. The `!!` means a result without a filter throws
            // NullPointerException on read.
            _filter = it
        }
    /**
     * Stays null until filter is first read.
     */
    private var _filter: UtilityAssociationsFilter? = null

    /**
     * Returns the group results.
     */
    public val groupResults: List<UtilityAssociationGroupResult>
        get() = coreUtilityAssociationsFilterResult.groupResults.convertToPublic()

    /**
     * Returns the total number of results in the filter result.
     */
    public val resultCount: Int
        get() = coreUtilityAssociationsFilterResult.resultCount


    /**
     * Wraps an existing core result, and each call makes a new wrapper.
     */
    public object Factory : WrappingFactory<CoreUtilityAssociationsFilterResult, UtilityAssociationsFilterResult>(::UtilityAssociationsFilterResult)
}

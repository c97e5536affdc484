package com.sytenix.data

import com.sytenix.internal.collections.ListImpl
import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreContingentValuesResult
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Contingent values grouped by field groups and categorized by groups of fields that share the contingent value.
 */
public class ContingentValuesResult internal constructor(
    internal val coreContingentValuesResult: CoreContingentValuesResult
) {

    /** Contingent values for each contingent value group. */
    public val allGroups: List<ContingentValue>
        get() = coreContingentValuesResult.contingentValuesAllGroups.convertToPublic()

    /**
     * Backing cache for byFieldGroup. allGroups converts on every read, but this map is converted
     * once and then reused.
     */
    private lateinit var _byFieldGroup: MutableDictionaryImpl<String, ListImpl<ContingentValue>>

    /**
     * Contingent values organized by field group. Each key in the map corresponds to a [FieldGroup]'s
     * name, and the value is a list of all fields and their contingent values associated with that
     * groups.
     *
     * Below is an example of a [ContingentValuesResult] with contingent values grouped by groups of fields
     *
     * Field group name | Contingent value Ids
     * -------------------------------------
     * LosNietos | 1, 2
     * LaPaz | 3
     */
    public val byFieldGroup: Map<String, List<ContingentValue>>
        get() {
            // The first read converts the core dictionary. Every later read returns that same
            // converted instance.
            if (!::_byFieldGroup.isInitialized) {
                _byFieldGroup = coreContingentValuesResult.contingentValuesByFieldGroup.convertToPublic()
            }
            return _byFieldGroup
        }

    /**
     * Wraps a core result through the internal constructor, which code outside the module cannot
     * call.
     */
    public object Factory :
        WrappingFactory<CoreContingentValuesResult, ContingentValuesResult>(::ContingentValuesResult)
}

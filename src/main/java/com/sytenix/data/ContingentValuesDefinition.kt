package com.sytenix.data

import com.sytenix.Loadable
import com.sytenix.LoadableImplWithCore
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreContingentValuesDefinition
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Definition of contingent values for features associated with a geodatabase feature table. The organization of
 * contingent values is done into a set of field groups: group of attributes that belongs to a particular contingent value.
 */
public class ContingentValuesDefinition internal constructor(
    internal val coreContingentValuesDefinition: CoreContingentValuesDefinition
) : Loadable by LoadableImplWithCore(coreContingentValuesDefinition) {

    /** List of all field groups in the contingent values definition. */
    public val fieldGroups: List<FieldGroup>
        get() = coreContingentValuesDefinition.fieldGroups.convertToPublic()

    /**
     * Wraps a core definition through the internal constructor, which code outside the module
     * cannot call. Loading is delegated to LoadableImplWithCore over the same core object.
     */
    public object Factory :
        WrappingFactory<CoreContingentValuesDefinition, ContingentValuesDefinition>(::ContingentValuesDefinition)
}

package com.sytenix.data

import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreContingency
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A class that represents a contingent value.
 * See [FieldDomainDefinition] for additional details.
 */
public class Contingency internal constructor(internal val coreContingency: CoreContingency) {

    /**
     * The id of the [Contingency] assigned by the [FeatureType].
     */
    public val id: Int
        get() = coreContingency.contingencyId

    /**
     * A [FeatureSubtype] on which this [Contingency] is based.
     */
    public val subtype: FeatureSubtype
        get() = _subtype ?: FeatureSubtype.Factory.convertToPublic(coreContingency.subtype)!!.also {
            _subtype = it
        }
    /**
     * Holds the subtype after its first read, so later reads return the same FeatureSubtype
     * wrapper without converting the core object again.
     */
    private var _subtype: FeatureSubtype? = null

    /**
     * A dictionary of [ContingentValue]s using the field name as the key.
     */
    public val values: Map<String, ContingentValue>
        get() = _values ?: coreContingency.values.convertToPublic<String, ContingentValue>().also {
            // The converted map is stored and returned unchanged on every later read.
            _values = it
        }
    /**
     * Kept as the internal dictionary type returned by convertToPublic, while the property exposes
     * it as a read-only Map.
     */
    private var _values: MutableDictionaryImpl<String, ContingentValue>? = null

    /**
     * Whether the contingency is retired.
     * Active contingencies appears in the UI when creating and editing features.
     * Present contingencies are defined on the feature type, for display purposes, but retired contingencies cannot be applied.
     */
    public val isRetired: Boolean
        get() = coreContingency.isRetired

    /**
     * Builds Contingency wrappers from CoreContingency objects through the internal constructor.
     */
    internal object Factory : WrappingFactory<CoreContingency, Contingency>(::Contingency)
}

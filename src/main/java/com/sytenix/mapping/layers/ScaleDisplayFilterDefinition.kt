package com.sytenix.mapping.layers

import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.jni.CoreScaleDisplayFilterDefinition
import com.sytenix.internal.platformextensions.createCoreVector
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A display filter definition that allows filtering of features based on specified scale
 * visibility ranges.
 *
 * @param coreScaleDisplayFilterDefinition the wrapped core implementation
 */
public class ScaleDisplayFilterDefinition(
    internal val coreScaleDisplayFilterDefinition: CoreScaleDisplayFilterDefinition,
) : DisplayFilterDefinition(coreScaleDisplayFilterDefinition) {

    /**
     * Creates a scale display filter definition from an iterable of [ScaleRangeDisplayFilter]s.
     */
    public constructor(filters: Iterable<ScaleRangeDisplayFilter>) : this(
        CoreScaleDisplayFilterDefinition(
            filters.createCoreVector(
                CoreElementType.SCALERANGEDISPLAYFILTER
            )
        )
    )

    /**
     * Null until the first read of filters.
     */
    private var _filters: MutableListImpl<ScaleRangeDisplayFilter>? = null

    /**
     * The list of ScaleRangeDisplayFilters associated with this definition.
     */
    public val filters: MutableList<ScaleRangeDisplayFilter>
        get() = _filters ?: coreScaleDisplayFilterDefinition.filters.convertToPublic<ScaleRangeDisplayFilter>().also {
            // The first read converts the core filter list and caches it, so every later read
            // returns the same mutable list instance.
            _filters = it
        }


    /**
     * Wraps a core definition by calling the primary constructor.
     */
    public object Factory : WrappingFactory<CoreScaleDisplayFilterDefinition, ScaleDisplayFilterDefinition>(::ScaleDisplayFilterDefinition)
}

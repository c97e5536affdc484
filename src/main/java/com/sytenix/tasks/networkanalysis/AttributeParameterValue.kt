package com.sytenix.tasks.networkanalysis

import com.sytenix.internal.jni.CoreAttributeParameterValue

/**
 * A parameter value of a network attribute that a [TravelMode] sets.
 */
public class AttributeParameterValue internal constructor(
    internal val coreAttributeParameterValue: CoreAttributeParameterValue
)

/*
 * Concrete plain variant of the sealed AddRastersParameters, used by create() and the factory.
 */
package com.sytenix.raster

import com.sytenix.internal.jni.CoreAddRastersParameters

/**
 * The implementation of AddRastersParameters
 */
@Suppress("Unused")
internal class AddRastersParametersImpl(coreAddRastersParameters: CoreAddRastersParameters) :
    AddRastersParameters(coreAddRastersParameters) {
    /**
     * Allocates a fresh native object, so each instance has its own state.
     */
    constructor() : this(coreAddRastersParameters = CoreAddRastersParameters())
}

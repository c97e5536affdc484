/*
 * Wraps core reverse geocode parameters: the Factory wraps a core object that already exists,
 * while the public constructor makes a new one.
 */
package com.sytenix.tasks.geocode

import com.sytenix.internal.jni.CoreReverseGeocodeParameters
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * The parameters of a reverse geocode with a [LocatorTask].
 */
public class ReverseGeocodeParameters private constructor(internal val coreReverseGeocodeParameters: CoreReverseGeocodeParameters) {

    /**
     * Starts from a newly created core parameters object.
     */
    public constructor() : this(CoreReverseGeocodeParameters())

    internal object Factory : WrappingFactory<CoreReverseGeocodeParameters, ReverseGeocodeParameters>(::ReverseGeocodeParameters)
}

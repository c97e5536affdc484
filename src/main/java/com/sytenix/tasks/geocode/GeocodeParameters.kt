/*
 * Wraps core geocode parameters, either a fresh set from the public constructor or an existing
 * core set wrapped by the Factory.
 */
package com.sytenix.tasks.geocode

import com.sytenix.internal.jni.CoreGeocodeParameters
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * The parameters of a geocode with a [LocatorTask].
 */
public class GeocodeParameters private constructor(internal val coreGeocodeParameters: CoreGeocodeParameters) {

    public constructor() : this(CoreGeocodeParameters())

    internal object Factory : WrappingFactory<CoreGeocodeParameters, GeocodeParameters>(::GeocodeParameters)
}

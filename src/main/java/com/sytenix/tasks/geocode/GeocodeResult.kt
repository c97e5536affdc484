package com.sytenix.tasks.geocode

import com.sytenix.internal.jni.CoreGeocodeResult
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A candidate that a [LocatorTask] found for a geocode or reverse geocode.
 */
public class GeocodeResult private constructor(internal val coreGeocodeResult: CoreGeocodeResult) {

    internal object Factory : WrappingFactory<CoreGeocodeResult, GeocodeResult>(::GeocodeResult)
}

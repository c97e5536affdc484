/*
 * Wraps a core geoprocessing result; the private constructor means instances come only from the
 * nested Factory wrapping a core result.
 */
package com.sytenix.tasks.geoprocessing

import com.sytenix.internal.jni.CoreGeoprocessingResult
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * The result of a [GeoprocessingJob].
 */
public class GeoprocessingResult private constructor(internal val coreGeoprocessingResult: CoreGeoprocessingResult) {

    internal object Factory : WrappingFactory<CoreGeoprocessingResult, GeoprocessingResult>(::GeoprocessingResult)
}

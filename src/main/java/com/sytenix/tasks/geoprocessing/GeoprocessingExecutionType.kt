package com.sytenix.tasks.geoprocessing

import com.sytenix.internal.jni.CoreGeoprocessingExecutionType

/**
 * How a geoprocessing job runs on the service; each value wraps its core value.
 */
public sealed class GeoprocessingExecutionType(internal val coreGeoprocessingExecutionType: CoreGeoprocessingExecutionType) {

    public object SynchronousExecute : GeoprocessingExecutionType(CoreGeoprocessingExecutionType.SYNCHRONOUSEXECUTE)
}

package com.sytenix.tasks.exportvectortiles

import com.sytenix.ApiKeyResource
import com.sytenix.ApiKeyResourceImpl
import com.sytenix.internal.jni.CoreExportVectorTilesTask

/**
 * A task that exports vector tiles of a vector tile service.
 */
public class ExportVectorTilesTask internal constructor(
    internal val coreExportVectorTilesTask: CoreExportVectorTilesTask
) : ApiKeyResource by ApiKeyResourceImpl(coreExportVectorTilesTask)

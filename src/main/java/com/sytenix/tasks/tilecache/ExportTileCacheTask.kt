package com.sytenix.tasks.tilecache

import com.sytenix.ApiKeyResource
import com.sytenix.ApiKeyResourceImpl
import com.sytenix.internal.jni.CoreExportTileCacheTask

/**
 * A task that exports tiles of a tiled service to a tile cache.
 */
public class ExportTileCacheTask internal constructor(
    internal val coreExportTileCacheTask: CoreExportTileCacheTask
) : ApiKeyResource by ApiKeyResourceImpl(coreExportTileCacheTask)

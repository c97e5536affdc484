/*
 * Wraps a core export vector tiles result; the private constructor leaves creation to the nested
 * Factory, which wraps a given core result.
 */
package com.sytenix.tasks.exportvectortiles

import com.sytenix.internal.jni.CoreExportVectorTilesResult
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * The result of an [ExportVectorTilesJob].
 */
public class ExportVectorTilesResult private constructor(internal val coreExportVectorTilesResult: CoreExportVectorTilesResult) {

    internal object Factory : WrappingFactory<CoreExportVectorTilesResult, ExportVectorTilesResult>(::ExportVectorTilesResult)
}

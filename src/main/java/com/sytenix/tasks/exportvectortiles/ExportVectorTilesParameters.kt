/*
 * Wraps core export vector tiles parameters; the constructor is private, so only code inside the
 * class, such as its Factory, builds instances from an existing core object.
 */
package com.sytenix.tasks.exportvectortiles

import com.sytenix.internal.jni.CoreExportVectorTilesParameters
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * The parameters of an [ExportVectorTilesJob].
 */
public class ExportVectorTilesParameters private constructor(internal val coreExportVectorTilesParameters: CoreExportVectorTilesParameters) {

    internal object Factory : WrappingFactory<CoreExportVectorTilesParameters, ExportVectorTilesParameters>(::ExportVectorTilesParameters)
}

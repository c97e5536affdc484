package com.sytenix.tasks.offlinemaptask

import com.sytenix.internal.jni.CoreGenerateOfflineMapParameters
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * The parameters of taking a map offline on demand with an [OfflineMapTask].
 */
public class GenerateOfflineMapParameters private constructor(internal val coreGenerateOfflineMapParameters: CoreGenerateOfflineMapParameters) {

    internal object Factory : WrappingFactory<CoreGenerateOfflineMapParameters, GenerateOfflineMapParameters>(::GenerateOfflineMapParameters)
}

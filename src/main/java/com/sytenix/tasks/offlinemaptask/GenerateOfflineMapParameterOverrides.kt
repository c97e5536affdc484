package com.sytenix.tasks.offlinemaptask

import com.sytenix.internal.jni.CoreGenerateOfflineMapParameterOverrides
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * The per-layer settings of taking a map offline, made from [GenerateOfflineMapParameters] and adjustable before the job.
 */
public class GenerateOfflineMapParameterOverrides private constructor(internal val coreGenerateOfflineMapParameterOverrides: CoreGenerateOfflineMapParameterOverrides) {

    internal object Factory : WrappingFactory<CoreGenerateOfflineMapParameterOverrides, GenerateOfflineMapParameterOverrides>(::GenerateOfflineMapParameterOverrides)
}

/*
 * Wraps a core result of taking a map offline; the private constructor leaves creation to the
 * nested Factory, which wraps a given core result.
 */
package com.sytenix.tasks.offlinemaptask

import com.sytenix.internal.jni.CoreGenerateOfflineMapResult
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * The result of a [GenerateOfflineMapJob].
 */
public class GenerateOfflineMapResult private constructor(internal val coreGenerateOfflineMapResult: CoreGenerateOfflineMapResult) {

    internal object Factory : WrappingFactory<CoreGenerateOfflineMapResult, GenerateOfflineMapResult>(::GenerateOfflineMapResult)
}

/*
 * Wraps the core result of an Arcade evaluation; the class keeps only the core object.
 */
package com.sytenix.arcade

import com.sytenix.internal.jni.CoreArcadeEvaluationResult
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * The result of evaluating an Arcade expression.
 */
public class ArcadeEvaluationResult internal constructor(internal val coreArcadeEvaluationResult: CoreArcadeEvaluationResult) {

    /**
     * Builds wrappers through the internal constructor.
     */
    internal object Factory : WrappingFactory<CoreArcadeEvaluationResult, ArcadeEvaluationResult>(::ArcadeEvaluationResult)
}

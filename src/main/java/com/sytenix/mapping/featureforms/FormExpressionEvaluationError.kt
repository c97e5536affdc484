package com.sytenix.mapping.featureforms

import com.sytenix.internal.convertToPublic
import com.sytenix.internal.jni.CoreFormExpressionEvaluationError
import com.sytenix.internal.wrapping.WrappingFactory

/** Describes an error generated during the evaluation of an expression. */
public class FormExpressionEvaluationError internal constructor(
    internal val coreFormExpressionEvaluationError: CoreFormExpressionEvaluationError
) {
    /**
     * Holds the converted error so the core error is converted only on first access. Later reads
     * return that same Throwable instance.
     */
    private var _error: Throwable? = null

    /**
     * Information about the error that occurred while evaluating the expression.
     */
    public val error: Throwable
        get() = _error ?: coreFormExpressionEvaluationError.error.convertToPublic().also {
            _error = it
        }

    /**
     * The name of the expression that caused the error.
     */
    public val expressionName: String
        get() = coreFormExpressionEvaluationError.expressionName

    /**
     * Factory object to create a [FormExpressionEvaluationError] from a
     * [CoreFormExpressionEvaluationError].
     */
    internal object Factory :
        WrappingFactory<CoreFormExpressionEvaluationError, FormExpressionEvaluationError>(
            ::FormExpressionEvaluationError
        )
}

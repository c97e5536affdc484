package com.sytenix.arcade

import com.sytenix.LoadStatus
import com.sytenix.Loadable
import com.sytenix.LoadableImplWithCore
import com.sytenix.data.FeatureTable
import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreArcadeEvaluator
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.platformextensions.createCoreDictionary
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.mapping.GeoElement
import com.sytenix.mapping.coreElement
import kotlinx.coroutines.flow.StateFlow
import java.util.concurrent.CancellationException

/**
 * Parses and evaluates Arcade expressions. The Arcade expression can be parsed by this evaluator
 * by providing the expression and its [ArcadeProfile], an evaluator can be constructed.
 */
public class ArcadeEvaluator internal constructor(internal val coreArcadeEvaluator: CoreArcadeEvaluator) : Loadable {
    private val loadableDelegate = LoadableImplWithCore(coreArcadeEvaluator)

    /** Constructs an [ArcadeEvaluator] with the specified [expression] and [profile]. */
    public constructor(expression: ArcadeExpression, profile: ArcadeProfile) : this(CoreArcadeEvaluator(expression.coreArcadeExpression, profile.coreArcadeProfile)) {
        // Keeps the wrapper passed in, so the expression getter returns this same instance instead
        // of wrapping the core expression again.
        _expression = expression
    }

    /**
     * Null until set by the public constructor or by the first read of expression on an evaluator
     * built from a core object. After that, the stored wrapper is reused.
     */
    private var _expression: ArcadeExpression? = null
    public val expression: ArcadeExpression
        get() = _expression ?: ArcadeExpression.Factory.convertToPublic(coreArcadeEvaluator.expression)!!.also { _expression = it }

    /**
     * Unlike expression, the profile is converted on every read and not stored here.
     */
    public val profile: ArcadeProfile get() = ArcadeProfile.Factory.convertToPublic(coreArcadeEvaluator.profile)

    public override fun cancelLoad() {
        loadableDelegate.cancelLoad()
    }

    /**
     * Evaluates the [expression] asynchronously with the specified [profileVariables] as inputs.
     */
    public suspend fun evaluate(profileVariables: Map<String, Any?>): Result<ArcadeEvaluationResult> = runCatching {
        // Variables are passed as a dictionary with string keys and variant values. The core
        // result is converted to the public type inside await, and a null conversion fails the
        // Result.
        CoreTaskWrapper.Factory.convertToPublic(coreArcadeEvaluator.evaluateAsync(profileVariables.createCoreDictionary(CoreElementType.STRING, CoreElementType.VARIANT)))!!.await { coreObject ->
            ArcadeEvaluationResult.Factory.convertToPublic(coreObject.valueAsArcadeEvaluationResult)!!
        }
    }.also { result ->
        // cancellation is rethrown rather than returned as a failed result
        val exception = result.exceptionOrNull()
        // runCatching also catches CancellationException, so without this rethrow a cancelled
        // caller would get an ordinary failed Result instead of stopping the coroutine.
        if (exception is CancellationException) throw exception
    }

    public val isStable: Boolean get() = coreArcadeEvaluator.isStable

    public override val loadStatus: StateFlow<LoadStatus> get() = loadableDelegate.loadStatus

    /**
     * Gets the attributes of the [variableName] provided in the [expression].
     *
     * The attributes are determined by using the [attributeNameSource] provided.
     */
    public suspend fun getAttributes(
        variableName: String,
        attributeNameSource: FeatureTable
    ): Result<List<String>> = runCatching {
        // Attribute names come from the given table, and the returned array is converted to
        // strings.
        CoreTaskWrapper.Factory.convertToPublic(coreArcadeEvaluator.getAttributesUsingFeatureTableAsync(variableName, attributeNameSource.coreFeatureTable))!!.await { coreObject ->
            coreObject.valueAsArray.convertToPublic<String>()
        }
    }.also { result ->
        // cancellation is rethrown rather than returned as a failed result
        val exception = result.exceptionOrNull()
        if (exception is CancellationException) throw exception
    }

    /**
     * Gets the attributes of the [variableName] provided in the [expression].
     *
     * The attributes are determined by using the [attributeNameSource] provided.
     */
    public suspend fun getAttributes(variableName: String, attributeNameSource: GeoElement): Result<List<String>> = runCatching {
        CoreTaskWrapper.Factory.convertToPublic(coreArcadeEvaluator.getAttributesUsingGeoElementAsync(variableName, attributeNameSource.coreElement))!!.await { coreObject ->
            coreObject.valueAsArray.convertToPublic<String>()
        }
    }.also { result ->
        // cancellation is rethrown rather than returned as a failed result
        val exception = result.exceptionOrNull()
        if (exception is CancellationException) throw exception
    }

    public override suspend fun load(): Result<Unit> = loadableDelegate.load()

    public override suspend fun retryLoad(): Result<Unit> = loadableDelegate.retryLoad()
    /**
     * Converted from the core list on every read.
     */
    public val profileVariablesUsed: MutableList<String> get() = coreArcadeEvaluator.profileVariablesUsed.convertToPublic()
    /**
     * Creates evaluators from existing core objects through the internal constructor.
     */
    internal object Factory : WrappingFactory<CoreArcadeEvaluator, ArcadeEvaluator>(::ArcadeEvaluator)
}

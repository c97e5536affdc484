package com.sytenix.mapping.featureforms

import com.sytenix.data.ArcGISFeature
import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreFeatureForm
import com.sytenix.internal.jni.CoreFeatureFormValidationErrorsChangedCallbackListener
import com.sytenix.internal.jni.CoreHasEditsChangedCallbackListener
import com.sytenix.internal.jni.CoreTitleChangedCallbackListener
import com.sytenix.internal.wrapping.WrappingFactory
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import java.util.concurrent.CancellationException

/**
 * A feature form stores user edits to the feature attached to the form. [hasEdits] indicates whether the
 * form has any unsaved user edits. You can finish a form's editing by calling [finishEditing], or
 * [discardEdits] to drop the current edits.
 */
public class FeatureForm(
    internal val coreFeatureForm: CoreFeatureForm
) {
    /**
     * Creates a FeatureForm from an [ArcGISFeature].
     */
    public constructor(feature: ArcGISFeature) : this(CoreFeatureForm(feature.coreArcGISFeature)) {
        // Keeping the caller's feature makes [feature] return this same instance instead of
        // wrapping the core feature again. This body runs after every initializer and init block.
        _feature = feature
    }

    /**
     * Creates a FeatureForm from an [ArcGISFeature] and a [FeatureFormDefinition].
     */
    public constructor(feature: ArcGISFeature, definition: FeatureFormDefinition) : this(CoreFeatureForm(feature.coreArcGISFeature, definition.coreFeatureFormDefinition)) {
        // Both are kept so that [feature] and [definition] return the caller's objects rather than
        // new wrappers.
        _feature = feature
        _definition = definition
    }

    /**
     * Null means not yet resolved. A null result from the core is not cached, so the core is
     * queried again on the next read.
     */
    private var _defaultAttachmentsElement: AttachmentsFormElement? = null
    private lateinit var _feature: ArcGISFeature
    private lateinit var _definition: FeatureFormDefinition

    /**
     * Seeded from the core once at construction. Later values come only from the hasEdits callback
     * registered below.
     */
    private val _hasEdits: MutableStateFlow<Boolean> = MutableStateFlow(coreFeatureForm.hasEdits)
    /**
     * A flow that indicates whether there are any edits on the form.
     */
    public val hasEdits: StateFlow<Boolean> = _hasEdits.asStateFlow()

    /**
     * The default attachments element, if any.
     */
    public val defaultAttachmentsElement: AttachmentsFormElement?
        get() = _defaultAttachmentsElement ?: AttachmentsFormElement.Factory.convertToPublic(coreFeatureForm.defaultAttachmentsElement).also { _defaultAttachmentsElement = it }

    /**
     * The [FeatureFormDefinition] that defines the fields for this form.
     */
    public val definition: FeatureFormDefinition
        get() {
            // Forms built by the primary constructor fetch and wrap the core definition on first
            // read. The !! throws if the core returns null.
            if (!::_definition.isInitialized) {
                _definition = FeatureFormDefinition.Factory.convertToPublic(coreFeatureForm.definition)!!
            }
            return _definition
        }

    /**
     * The description of this feature form.
     */
    public val description: String
        get() = coreFeatureForm.description

    /**
     * The list of elements in the form.
     */
    public val elements: List<FormElement>
        get() = coreFeatureForm.elements.convertToPublic()

    /**
     * The referenced feature whose data is in this feature form.
     */
    public val feature: ArcGISFeature
        get() {
            if (!::_feature.isInitialized) {
                _feature = ArcGISFeature.Factory.convertToPublic(coreFeatureForm.feature)!!
            }
            return _feature
        }

    /**
     * A flow that emits the validation errors of the form, as lists of [Throwable]s keyed by string,
     * whenever they change.
     */
    public val validationErrors: StateFlow<Map<String, List<Throwable>>>

    /**
     * This must be declared before the init block that assigns validationErrors, because
     * initializers run in declaration order.
     */
    private val _validationErrors: MutableStateFlow<Map<String, List<Throwable>>> =
        MutableStateFlow(coreFeatureForm.validationErrors.convertToPublic())

    private val _title: MutableStateFlow<String> = MutableStateFlow(coreFeatureForm.title)
    /**
     * Returns a flow that emits the title of the feature form.
     */
    public val title: StateFlow<String> = _title.asStateFlow()

    /**
     * Whether field values are preserved when their inputs are hidden.
     */
    public val preserveFieldValuesWhenHidden: Boolean
        get() = coreFeatureForm.preserveFieldValuesWhenHidden

    /**
     * Evaluates expressions in the feature form and returns a list of [FormExpressionEvaluationError]s
     * for the expressions that could not be evaluated.
     */
    public suspend fun evaluateExpressions(): Result<List<FormExpressionEvaluationError>> =
        runCatching<List<FormExpressionEvaluationError>> {
            // A null task makes !! throw, and runCatching returns that as a failure.
            val task =
                CoreTaskWrapper.Factory.convertToPublic(coreFeatureForm.evaluateExpressionsAsync())!!

            task.await({coreErrors ->
                coreErrors.getValueAsArray().convertToPublic()
            })
        }.onFailure {
            // cancellation is rethrown instead of being returned as a failure
            if (it is CancellationException) throw it
        }

    /**
     * Finishes editing the form and applies its edits to the referenced feature. You can check the
     * result of this operation with [Result.onFailure].
     */
    public suspend fun finishEditing(): Result<Unit> = runCatching<Unit> {
        val task = CoreTaskWrapper.Factory.convertToPublic(coreFeatureForm.finishEditingAsync())!!
        task.await()
    }.onFailure {
        // cancellation is rethrown instead of being returned as a failure
        if (it is CancellationException) throw it
    }

    /**
     * Discards any current edits.
     */
    public fun discardEdits() {
            coreFeatureForm.discardEdits()
    }

    /**
     * This depends on _validationErrors, so it has to stay below that declaration.
     */
    init {
        validationErrors = _validationErrors.asStateFlow()
    }

    /**
     * Listeners are held in fields so they stay reachable for the lifetime of this form.
     */
    private val hasEditsChangedCallbackListener = CoreHasEditsChangedCallbackListener { hasEdits ->
        _hasEdits.value = hasEdits
    }

    private val validationErrorsChangedCallbackListener = CoreFeatureFormValidationErrorsChangedCallbackListener { errors ->
        _validationErrors.value = errors.convertToPublic()
    }

    private val titleChangedCallbackListener = CoreTitleChangedCallbackListener { title ->
        _title.value = title
    }

    /**
     * This must follow the listener declarations. Properties initialize in declaration order, so
     * registering any earlier would pass uninitialized listeners.
     */
    init {
        coreFeatureForm.setHasEditsChangedCallback(hasEditsChangedCallbackListener)
        coreFeatureForm.setTitleChangedCallback(titleChangedCallbackListener)
        coreFeatureForm.setValidationErrorsChangedCallback(validationErrorsChangedCallbackListener)
    }

    internal object Factory : WrappingFactory<CoreFeatureForm, FeatureForm>(::FeatureForm)
}

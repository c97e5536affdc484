package com.sytenix.mapping.featureforms

import com.sytenix.internal.collections.JsonNullElementConverter
import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreFormElement
import com.sytenix.internal.jni.CoreIsVisibleChangedCallbackListener
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * A class representing an element of a [FeatureForm], with its label, description,
 * visibility and JSON.
 *
 * Supports match equality.
 */
public sealed class FormElement(
    internal val coreFormElement: CoreFormElement
) {
    private var _unknownJson: MutableDictionaryImpl<String, Any>? = null

    private var _unsupportedJson: MutableDictionaryImpl<String, Any>? = null

    /**
     * Seeded from the core's current value, so collectors see the correct visibility before any
     * change callback fires.
     */
    private val _isVisible = MutableStateFlow(coreFormElement.isVisible)

    /**
     * A flag indicating whether this element is visible.
     */
    public val isVisible: StateFlow<Boolean> = _isVisible.asStateFlow()

    /**
     * Held in a field so the listener stays referenced for as long as this element exists.
     */
    private val isVisibleChangedCallbackListener: CoreIsVisibleChangedCallbackListener =
        CoreIsVisibleChangedCallbackListener { newIsVisibleChangedValue ->
            _isVisible.value = newIsVisibleChangedValue
        }

    init {

        // Must follow the _isVisible initializer. Initializers run in textual order, and the
        // callback writes to _isVisible.
        coreFormElement.setIsVisibleChangedCallback(isVisibleChangedCallbackListener)
    }

    /**
     * The label, title, or name of the element for the user to understand it.
     */
    public val label: String
        get() = coreFormElement.label

    /**
     * The description or help text to supply to the user to understand the element.
     */
    public val description: String
        get() = coreFormElement.description

    /**
     * The form element type.
     */
    internal val objectType: FormElementType
        get() = FormElementType.Factory.convertToPublic(coreFormElement.objectType)

    /**
     * The map of unknown properties in JSON format.
     */
    public val unknownJson: Map<String, Any>
        get() = _unknownJson ?: run {
            // Converted on first read and stored, so later reads return the same map instance.
            val convertedValue = coreFormElement.unknownJSON.convertToPublic<String, Any>(JsonNullElementConverter())
            _unknownJson = convertedValue
            convertedValue
        }

    /**
     * A dictionary of unsupported properties in JSON format.
     */
    public val unsupportedJson: Map<String, Any>
        get() = _unsupportedJson ?: run {
            val convertedValue = coreFormElement.unsupportedJSON.convertToPublic<String, Any>(JsonNullElementConverter())
            _unsupportedJson = convertedValue
            convertedValue
        }

    /**
     * Saves the FormElement to an in-memory JSON string.
     */
    public fun toJson(): String {
        return coreFormElement.toJSON()
    }

    /**
     * See match equality definition on type.
     */
    public override fun equals(other: Any?): Boolean {
        // Two wrappers over the same core element are equal, even when they are different
        // instances.
        return if (other != null && other is FormElement) coreFormElement == other.coreFormElement else false
    }

    public override fun hashCode(): Int {
        // Derived from the core hash so elements that are equal by the core comparison also share
        // a hash code.
        return coreFormElement.hash().toInt()
    }

    internal object Factory : FormElementFactory()
}

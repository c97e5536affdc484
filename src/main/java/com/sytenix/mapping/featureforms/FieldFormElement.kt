package com.sytenix.mapping.featureforms

import com.sytenix.data.Domain
import com.sytenix.data.FieldType
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.coreextensions.convertToPublic
import com.sytenix.internal.coreextensions.coreElement
import com.sytenix.internal.jni.CoreFieldFormElement
import com.sytenix.internal.jni.CoreFieldFormElementValidationErrorsChangedCallbackListener
import com.sytenix.internal.jni.CoreIsEditableChangedCallbackListener
import com.sytenix.internal.jni.CoreIsRequiredChangedCallbackListener
import com.sytenix.internal.jni.CoreValueChangedCallbackListener
import com.sytenix.internal.wrapping.WrapperCachingFactory
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * A field element in a feature form. The value of a field element is editable and associated with a
 * particular field in a feature form.
 */
public class FieldFormElement internal constructor(
    internal val coreFieldFormElement: CoreFieldFormElement,
    addToCache: Boolean
) : FormElement(coreFieldFormElement) {

    /**
     * Filled lazily by the domain and input getters below.
     */
    private var _domain: Domain? = null
    private var _input: FormInput? = null

    /** The editability of the element. */
    private val _isEditable = MutableStateFlow(coreFieldFormElement.isEditable)

    /** The editability of the element. */
    public val isEditable: StateFlow<Boolean> = _isEditable.asStateFlow()

    /** The listener to get notification of the change in the editability of the element. */
    private val isEditableChangedCallbackListener =
        CoreIsEditableChangedCallbackListener { _isEditable.value = it }

    /** The requirement status of the element. */
    private val _isRequired = MutableStateFlow(coreFieldFormElement.isRequired)

    /** The requirement status of the element. */
    public val isRequired: StateFlow<Boolean> = _isRequired.asStateFlow()

    /** The listener to get notification of the change in the requirement status of the element. */
    private val isRequiredChangedCallbackListener =
        CoreIsRequiredChangedCallbackListener { _isRequired.value = it }

    /** The current data value of the element from the feature. */
    private val _value = MutableStateFlow(coreFieldFormElement.value?.convertToPublic<Any?>())

    /** The current data value of the element from the feature. */
    public val value: StateFlow<Any?> = _value.asStateFlow()

    /** The listener to get notification of the change in the value of the element. */
    private val valueChangedCallbackListener =
        CoreValueChangedCallbackListener { newValue -> _value.value = newValue?.convertToPublic() }

    /** A collection of all validation errors on the last attempt to update the value. */
    private val _validationErrors =
        MutableStateFlow(coreFieldFormElement.validationErrors.convertToPublic<Throwable>())

    /** A collection of all validation errors on the last attempt to update the value. */
    public val validationErrors: StateFlow<List<Throwable>> = _validationErrors.asStateFlow()

    /** The listener to get notification of the change in the list of validation errors. */
    private val validationErrorsChangedCallbackListener =
        CoreFieldFormElementValidationErrorsChangedCallbackListener { newValidationErrors ->
            _validationErrors.value = newValidationErrors.convertToPublic()
        }

    /** The domain associated with this field element. */
    public val domain: Domain?
        get() {
            // Converted on first read and kept. If the conversion yields null, it is tried again
            // on the next read.
            if (_domain == null) {
                _domain = Domain.Factory.convertToPublic(coreFieldFormElement.domain)
            }
            return _domain
        }

    /** The name of the field to which this element belongs. */
    public val fieldName: String
        get() = coreFieldFormElement.fieldName

    /** The data type of the field to which this element belongs. */
    public val fieldType: FieldType
        get() = FieldType.Factory.convertToPublic(coreFieldFormElement.fieldType)

    /**
     * The value of the field to which this element belongs as displayed in a form. It has been
     * formatted according to the element's associated field format.
     */
    public val formattedValue: String
        get() = coreFieldFormElement.formattedValue

    /** The field has a value expression. */
    public val hasValueExpression: Boolean
        get() = coreFieldFormElement.hasValueExpression

    /** The hint describing how this element is restricted. */
    public val hint: String
        get() = coreFieldFormElement.hint

    /** The formatted input displayed in the form. */
    public val input: FormInput
        get() {
            // Converted on first read and kept for later reads.
            if (_input == null) {
                _input = FormInput.Factory.convertToPublic(coreFieldFormElement.input)
            }
            // Throws NullPointerException if the conversion returned null.
            return _input!!
        }

    /**
     * Property initializers and init blocks run in declaration order, so this block must stay
     * after the state flows and listeners. Placed earlier, it would register listeners that are
     * still null.
     */
    init {
        // cache the object
        if (addToCache) {
            // Stores this wrapper in the factory's cache under its core element.
            Factory.cache(coreFieldFormElement, this)
        }
        // Each state flow was seeded above from the core's current value. From here on, the core
        // pushes later changes through these callbacks.
        coreFieldFormElement.setIsEditableChangedCallback(isEditableChangedCallbackListener)
        coreFieldFormElement.setIsRequiredChangedCallback(isRequiredChangedCallbackListener)
        coreFieldFormElement.setValueChangedCallback(valueChangedCallbackListener)
        coreFieldFormElement.setValidationErrorsChangedCallback(
            validationErrorsChangedCallbackListener
        )
    }

    /** Updates the value of this field. */
    public fun updateValue(value: Any?) {
        // The value flow is not set here. It changes only when the core calls the value-changed
        // callback, and validation errors arrive the same way.
        coreFieldFormElement.updateValue(value?.coreElement)
    }

    /**
     * Builds wrappers through the constructor, passing addToCache on so the new instance decides
     * whether to cache itself.
     */
    internal object Factory : WrapperCachingFactory<CoreFieldFormElement, FieldFormElement>(
        { coreFieldFormElement, addToCache ->
            FieldFormElement(coreFieldFormElement, addToCache)
        }
    )
}

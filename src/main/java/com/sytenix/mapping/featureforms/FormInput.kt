package com.sytenix.mapping.featureforms

import com.sytenix.internal.collections.JsonNullElementConverter
import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreFormInput
import com.sytenix.internal.jni.CoreFormInputType


/**
 * Represents a base input widget for a field element.
 * Subtypes are unique to each input widget type.
 */
public sealed class FormInput(internal val coreFormInput: CoreFormInput) {
    /**
     * Cached on first read, so every access to unknownJson returns the same map instance, and
     * edits made through it stay visible on later reads of this wrapper.
     */
    private var _unknownJson: MutableDictionaryImpl<String, Any>? = null
    /**
     * The JSON object for forward compatibility of unknown future input widget attributes.
     */
    @get:java.lang.Deprecated
    public val unknownJson: @JvmSuppressWildcards MutableMap<String, @JvmSuppressWildcards Any>
        get() = _unknownJson ?: coreFormInput.unknownJSON.convertToPublic<String, Any>(
            JsonNullElementConverter()
        ).also { _unknownJson = it }

    /**
     * Cached separately from unknownJson with the same first-read rule. Both conversions use
     * JsonNullElementConverter for the map's values.
     */
    private var _unsupportedJson: MutableDictionaryImpl<String, Any>? = null
    /**
     * The JSON object for forward compatibility of unsupported input widget attributes.
     */
    @get:java.lang.Deprecated
    public val unsupportedJson: @JvmSuppressWildcards MutableMap<String, @JvmSuppressWildcards Any>
        get() = _unsupportedJson ?: coreFormInput.unsupportedJSON.convertToPublic<String, Any>(
            JsonNullElementConverter()
        ).also { _unsupportedJson = it }

    /**
     * One of the types of element input widget classes can be this type.
     */
    internal val objectType: FormInputType
        get() = FormInputType.Factory.convertToPublic(
            coreFormInput.objectType
        )

    /**
     * Exports the [FormInput] to JSON.
     */
    public fun toJson(): String = coreFormInput.toJSON()

    /**
     * Factory object to create a [FormInput] from a [CoreFormInput].
     */
    internal object Factory : FormInputFactory()
}

package com.sytenix.mapping.popup

import com.sytenix.internal.collections.JsonNullElementConverter
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CorePopupElement
import com.sytenix.io.JsonSerializable
import com.sytenix.io.JsonSerializableImpl

/**
 * An abstract class for elements used in defining the content of a popup.
 *
 * Instances of this class are used to define the content of a popup and are a
 * component of a PopupDefinition.
 */
public sealed class PopupElement(
    internal val corePopupElement: CorePopupElement
) : JsonSerializable by JsonSerializableImpl(corePopupElement) {

    /**
     * Returns the type of element.
     */
    internal val objectType: PopupElementType
        get() = PopupElementType.Factory.convertToPublic(corePopupElement.objectType)

    /**
     * Whether the element has already been evaluated by an expression.
     */
    public val isEvaluated: Boolean
        get() = corePopupElement.isEvaluated

    /**
     * Converted once, on first read. JSON null values go through JsonNullElementConverter, because
     * the map's value type Any does not allow null.
     */
    internal val unknownJson: Map<String, Any> by lazy {
        corePopupElement.unknownJSON.convertToPublic(JsonNullElementConverter())
    }

    internal val unsupportedJson: Map<String, Any> by lazy {
        corePopupElement.unsupportedJSON.convertToPublic(JsonNullElementConverter())
    }

    public companion object {
        /**
         * Creates a [PopupElement] from a JSON string, or returns null if that fails.
         *
         * @param json JSON representing a popup element
         */
        public fun fromJsonOrNull(json: String): PopupElement? {
            // Any Throwable is caught, including errors as well as exceptions, so every kind of
            // failure gives null. The factory also returns null for element types it does not map.
            return try {
                Factory.convertToPublic(CorePopupElement.fromJSON(json))
            } catch (e: Throwable) {
                null
            }
        }
    }

    /**
     * Dispatches on the core element's objectType to the factory of the matching subclass.
     */
    public object Factory : PopupElementFactory()
}

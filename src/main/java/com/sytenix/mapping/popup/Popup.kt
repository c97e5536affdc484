package com.sytenix.mapping.popup

import com.sytenix.DateTimeFormat
import com.sytenix.geometry.Geometry
import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.coreextensions.convertToPublic
import com.sytenix.internal.jni.CoreElement
import com.sytenix.internal.jni.CorePopup
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.mapping.GeoElement
import com.sytenix.mapping.coreElement
import com.sytenix.mapping.symbology.Symbol
import java.util.concurrent.CancellationException

/**
 * Represents a popup object for a spatial feature. Includes the information
 * to display the field data and associated media of a spatial feature in a graphical user
 * interface (GUI). Also contains references to the source geoelement and the popup definition.
 *
 */
public class Popup internal constructor(internal val corePopup: CorePopup) {

    /**
     * Creates a [Popup] from a [GeoElement] and an optional [PopupDefinition] if provided, otherwise the
     * popup definition is taken from the geo element.
     *
     * @param geoElement the geoelement to display in a popup
     * @param popupDefinition the custom popup definition to use instead of the default
     */
    public constructor(geoElement: GeoElement, popupDefinition: PopupDefinition? = null) : this(
        CorePopup(
            geoElement.coreElement,
            popupDefinition?.corePopupDefinition
        )
    ) {
        // Keeping the caller's definition means popupDefinition returns this same instance. When
        // it is null, the getter converts the core's definition on first read instead.
        popupDefinition?.let {
            _popupDefinition = it
        }
        // The getter then returns the caller's instance directly and never converts the core's
        // element.
        _geoElement = geoElement
    }

    /**
     * Filled on first read of symbol. If the core has no symbol it stays null, so every later read
     * tries the conversion again.
     */
    private var _symbol: Symbol? = null

    /**
     * Evaluates the expressions of the popup. If there is asynchronous behavior in the expression, it
     * will be evaluated at this time. A successful attempt to evaluate the expressions will
     * return a List of [PopupExpressionEvaluation].
     *
     * @return a list of [PopupExpressionEvaluation] when evaluating popup expressions is successful or
     * a failure when this object fails to resolve expressions.
     */
    public suspend fun evaluateExpressions(): Result<List<PopupExpressionEvaluation>> {
        // runCatching also catches CancellationException, so the check below is needed to let
        // coroutine cancellation reach the caller.
        val result: Result<List<PopupExpressionEvaluation>> = runCatching {
            // A null task wrapper throws NullPointerException here, which runCatching returns as a
            // failure rather than a crash.
            val wrapper = CoreTaskWrapper.Factory.convertToPublic(corePopup.evaluateExpressionsAsync())!!
            wrapper.await { coreElement: CoreElement ->
                coreElement.valueAsArray.convertToPublic()
            }
        }
        // cancellation is propagated instead of being returned as a failure
        val exception = result.exceptionOrNull()
        if (exception is CancellationException) {
            throw exception
        }
        return result
    }

    /**
     * The result of the evaluated elements in a popup.
     *
     * **Note:** These are only available after [evaluateExpressions]
     * has been called.
     */
    public val evaluatedElements: List<PopupElement>
        get() = corePopup.evaluatedElements.convertToPublic()

    /**
     * Gets the value assigned to the specified popup field.
     *
     * @param popupField to a popup field
     */
    internal fun getFieldValue(popupField: PopupField): Any? {
        // A null core value stays null and is not converted.
        return corePopup.getFieldValue(popupField.corePopupField)?.convertToPublic()
    }

    /**
     * Gets the value of the specified popup field as a formatted String.
     *
     * @param popupField to a popup field
     */
    public fun getFormattedValue(popupField: PopupField): String {
        return corePopup.getFormattedValue(popupField.corePopupField)
    }

    private var _geoElement: GeoElement? = null

    /**
     * The source geoelement used to create the popup.
     */
    public val geoElement: GeoElement
        get() = _geoElement ?: (corePopup.geoElement.convertToPublic<Any?>()!! as GeoElement).also {
            _geoElement = it
        }

    private var _popupDefinition: PopupDefinition? = null

    /**
     * The popup definition describes how a popup should be displayed.
     */
    public val popupDefinition: PopupDefinition
        get() = _popupDefinition ?: PopupDefinition.Factory.convertToPublic(corePopup.popupDefinition)!!
            .also {
                _popupDefinition = it
            }

    /**
     * Gets the symbol used to display the feature being shown.
     */
    public val symbol: Symbol?
        get() {
            if (_symbol == null) {
                _symbol = Symbol.Factory.convertToPublic(corePopup.symbol)
            }
            return _symbol
        }

    /**
     * The title that is displayed in the popup to summarize the feature.
     */
    public val title: String
        get() = corePopup.title

    private var _userInput: Geometry? = null

    /**
     * Gets and sets the user input Geometry.
     */
    public var userInput: Geometry?
        get() {
            // The core is read only while the cache is null. After userInput is set to null, the
            // next read asks the core again.
            if (_userInput == null) {
                _userInput = Geometry.Factory.convertToPublic(corePopup.userInput)
            }
            return _userInput
        }
        set(value) {
            // Cache and core are updated together so the getter and the core never disagree. Null
            // clears both.
            _userInput = value
            corePopup.userInput = value?.coreGeometry
        }

    /**
     * Replaces all instances of field names within a text template with the formatted values
     * associated with those fields.
     *
     * @param templatedString the string of text to be formatted by replacing field names with values
     */
    internal fun substitute(templatedString: String): String {
        return corePopup.substitute(templatedString)
    }

    /**
     * Resolves a field value represented by a field name and popup element.
     *
     * @param fieldName the templated field name to be formatted
     * @param popupElement popup element related to this field name
     */
    @Suppress("UnusedPrivateMember")
    internal fun getFieldValue(
        fieldName: String,
        popupElement: PopupElement
    ): Any? {
        return corePopup.getFieldValueFromStringAndPopupElement(
            fieldName,
            popupElement.corePopupElement
        )?.convertToPublic()
    }

    public companion object {
        /**
         * Returns popup from a [GeoElement].
         *
         * @param geoElement the geoelement to display in a popup
         */
        internal fun fromGeoElement(geoElement: GeoElement): Popup {
            // Throws NullPointerException if the core returns no popup for this element.
            return Factory.convertToPublic(CorePopup.fromGeoElement(geoElement.coreElement))!!
        }

        /**
         * Creates the [DateTimeFormat] for a [PopupDateFormat].
         *
         * @param popupDateFormat the non-null popup date format set on a popup field.
         */
        @Suppress("UnusedPrivateMember")
        internal fun toDateTimeFormat(popupDateFormat: PopupDateFormat): DateTimeFormat {
            return DateTimeFormat.Factory.convertToPublic(
                CorePopup.toDateTimeFormat(popupDateFormat.corePopupDateFormat)
            )
        }
    }

    internal object Factory :
        WrappingFactory<CorePopup, Popup>({ Popup(it) })
}

package com.sytenix.mapping.popup

import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CorePopupDefinition
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.mapping.GeoElement
import com.sytenix.mapping.coreElement

/**
 * A class that holds the definition of a popup as displayed by the client application.
 *
 * It holds the expressions, fields, media and elements of the popup, and controls
 * editing of and deleting features from the configured popup.
 */
public class PopupDefinition internal constructor(
    internal val corePopupDefinition: CorePopupDefinition,
    addToCache: Boolean
) {
    /**
     * The public constructors register themselves, so the factory returns the same
     * instance the caller created. Wrappers built by the factory pass addToCache through.
     */
    init {
        if (addToCache) {
            Factory.cache(corePopupDefinition, this)
        }
    }

    /**
     * Creates a new, empty PopupDefinition.
     */
    public constructor() : this(CorePopupDefinition(), true)

    /**
     * Creates a [PopupDefinition] for the given [geoElement].
     *
     * @param geoElement the element to generate the definition from
     */
    public constructor(geoElement: GeoElement) : this(CorePopupDefinition.fromGeoElement(geoElement.coreElement)!!, true)

    /**
     * Creates a [PopupDefinition] for the given [popupSource].
     *
     * @param popupSource the popup source to generate the definition from
     */
    public constructor(popupSource: PopupSource) : this(CorePopupDefinition.fromPopupSource(popupSource.coreElement)!!, true)

    /**
     * Whether a user has privilege to delete a feature displayed by this popup.
     */
    public var allowDelete: Boolean
        get() = corePopupDefinition.allowDelete
        set(value) { corePopupDefinition.allowDelete = value }

    /**
     * Whether feature editing is allowed.
     */
    public var allowEdit: Boolean
        get() = corePopupDefinition.allowEdit
        set(value) { corePopupDefinition.allowEdit = value }

    /**
     * Whether feature geometry editing is allowed.
     */
    public var allowEditGeometry: Boolean
        get() = corePopupDefinition.allowEditGeometry
        set(value) { corePopupDefinition.allowEditGeometry = value }

    /**
     * A summary description of the content of the popup.
     */
    public var description: String
        get() = corePopupDefinition.description
        set(value) { corePopupDefinition.description = value }

    /**
     * The list of PopupElements that define the content of the popup.
     */
    public val elements: List<PopupElement> by lazy {
        // Converted once, on first read. Later reads return the same list object rather than
        // converting the core collection again.
        corePopupDefinition.elements.convertToPublic()
    }

    /**
     * A list of PopupExpressions that can be used in TextPopupElements.
     */
    public val expressions: List<PopupExpression> by lazy {
        // Lazy, like elements: built on first read and reused after that.
        corePopupDefinition.expressions.convertToPublic()
    }

    /**
     * A list of specific PopupFields.
     *
     * These entries can be used in different parts of the content of the definition.
     */
    public val fields: List<PopupField> by lazy {
        corePopupDefinition.fields.convertToPublic()
    }

    /**
     * The PopupMedia that can be used within the definition.
     *
     * These entries can be used in different parts of the content of the definition.
     */
    public val media: List<PopupMedia> by lazy {
        corePopupDefinition.media.convertToPublic()
    }

    /**
     * The definition that describes related features for this popup.
     */
    public var relatedFeaturesDefinition: PopupRelatedFeaturesDefinition? = null
        get() = field ?: PopupRelatedFeaturesDefinition.Factory.convertToPublic(corePopupDefinition.relatedFeaturesDefinition).also { field = it }
        set(value) {
            // The cached wrapper and the core value are always set together, so the getter never
            // returns a wrapper the core no longer holds. Setting null clears both, and the next
            // read asks the core again. While the core also yields null, every read repeats the
            // conversion.
            field = value
            corePopupDefinition.relatedFeaturesDefinition = value?.corePopupRelatedFeaturesDefinition
        }

    /**
     * Whether attachments are displayed in the popup.
     */
    public var showAttachments: Boolean
        get() = corePopupDefinition.showAttachments
        set(value) { corePopupDefinition.showAttachments = value }

    /**
     * Whether the last edit information is displayed for this popup.
     */
    public var showEditSummary: Boolean
        get() = corePopupDefinition.showEditSummary
        set(value) { corePopupDefinition.showEditSummary = value }

    /**
     * Title of the Popup.
     */
    public var title: String
        get() = corePopupDefinition.title
        set(value) { corePopupDefinition.title = value }

    /**
     * Both helpers use !!. They throw NullPointerException if the factory returns null for the
     * core definition.
     */
    public companion object {

        /**
         * Creates a [PopupDefinition] for the given [geoElement].
         *
         * @param geoElement the element to generate the definition from
         */
        internal fun fromGeoElement(geoElement: GeoElement): PopupDefinition =
            Factory.convertToPublic(CorePopupDefinition.fromGeoElement(geoElement.coreElement))!!

        /**
         * Creates a [PopupDefinition] for the given [popupSource].
         *
         * @param popupSource the popup source to generate the definition from
         */
        internal fun fromPopupSource(popupSource: PopupSource): PopupDefinition =
            Factory.convertToPublic(CorePopupDefinition.fromPopupSource(popupSource.coreElement))!!
    }

    /**
     * Maps core definitions to their wrappers. The lambda builds a new wrapper and passes
     * addToCache through to the constructor.
     */
    public object Factory : WrapperCachingFactory<CorePopupDefinition, PopupDefinition>(
        { corePopupDefinition: CorePopupDefinition, addToCache: Boolean ->
            PopupDefinition(corePopupDefinition, addToCache)
        }
    )
}

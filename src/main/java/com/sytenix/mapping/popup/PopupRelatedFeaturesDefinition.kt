package com.sytenix.mapping.popup

import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CorePopupRelatedFeaturesDefinition
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A class that defines the selection of related features that can optionally
 * be displayed in the Popup and the order in which they are presented.
 */
public class PopupRelatedFeaturesDefinition internal constructor(
    internal val corePopupRelatedFeaturesDefinition: CorePopupRelatedFeaturesDefinition
) {
    /**
     * Creates a PopupRelatedFeaturesDefinition with default values
     */
    public constructor() : this(CorePopupRelatedFeaturesDefinition())

    public object Factory :
        WrappingFactory<CorePopupRelatedFeaturesDefinition, PopupRelatedFeaturesDefinition>(::PopupRelatedFeaturesDefinition)

    /**
     * If `true`, the related features are displayed in the Popup.
     * If `false`, related features are not shown.
     */
    public var showRelatedFeatures: Boolean
        get() = corePopupRelatedFeaturesDefinition.showRelatedFeatures
        set(value) {
            // Writes go straight to the core, and no copy is kept here.
            corePopupRelatedFeaturesDefinition.showRelatedFeatures = value
        }

    /**
     * Defines the related features presentation in the popup.
     * Each entry determines the sort order for features from a
     * particular relationship.
     */
    public val sortOrder: MutableList<PopupRelatedFeaturesSortOrder>
        get() {
            // There is no setter, so this list is the only way to change the order. It is
            // converted once and the same instance is returned afterwards, so edits persist across
            // reads.
            if (!::_sortOrder.isInitialized) {
                _sortOrder = corePopupRelatedFeaturesDefinition.sortOrder.convertToPublic()
            }
            return _sortOrder
        }
    /**
     * lateinit because only the getter fills it, after checking isInitialized.
     */
    private lateinit var _sortOrder: MutableListImpl<PopupRelatedFeaturesSortOrder>
}

package com.sytenix.mapping.popup

import com.sytenix.data.OrderBy
import com.sytenix.internal.jni.CorePopupRelatedFeaturesSortOrder
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Defines the order in which related features from a particular relationship
 * should be presented in the popup.
 */
public class PopupRelatedFeaturesSortOrder internal constructor(
    internal val corePopupRelatedFeaturesSortOrder: CorePopupRelatedFeaturesSortOrder
) {
    /**
     * Creates a PopupRelatedFeaturesSortOrder with a default value.
     */
    public constructor() : this(CorePopupRelatedFeaturesSortOrder())

    public object Factory :
        WrappingFactory<CorePopupRelatedFeaturesSortOrder, PopupRelatedFeaturesSortOrder>(::PopupRelatedFeaturesSortOrder)

    // cache the retrieved or newly created object
    private var _orderByField: OrderBy? = null

    /**
     * The field to sort by and the order in which to sort by the field.
     */
    public var orderByField: OrderBy?
        get() {
            // While the cache is null, every read converts the core value again. Once it is
            // non-null, the cached object is returned without checking the core.
            if (_orderByField == null) {
                _orderByField = OrderBy.Factory.convertToPublic(corePopupRelatedFeaturesSortOrder.orderByField)
            }
            return _orderByField
        }
        set(value) {
            // The cache is set before the core write, so the getter returns this same object.
            // Setting null clears the cache, and the next read queries the core.
            _orderByField = value
            corePopupRelatedFeaturesSortOrder.orderByField = value?.coreOrderBy
        }

    /**
     * The `relationshipId` to which the `orderByField` applies.
     */
    public var relationshipId: Long
        get() = corePopupRelatedFeaturesSortOrder.relationshipId
        set(value) {
            // Writes go straight to the core. This id selects the relationship that orderByField
            // applies to.
            corePopupRelatedFeaturesSortOrder.relationshipId = value
        }
}

package com.sytenix.arcgisservices

import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreMapServiceLayerIdInfo
import com.sytenix.internal.kotlinextensions.lte
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Information about a map service layer.
 */
public class MapServiceLayerIdInfo internal constructor(
    internal val coreMapServiceLayerIdInfo: CoreMapServiceLayerIdInfo
) : IdInfo(coreMapServiceLayerIdInfo) {
    /**
     * The maximum scale for the sublayer, or `null` if none is set.
     */
    public val maxScale: Double?
            get() = if (coreMapServiceLayerIdInfo.maxScale.lte(
                    0.0
                ) || coreMapServiceLayerIdInfo.maxScale.isNaN()
            ) {
                // A core scale at or below zero, or NaN, is reported as null, meaning no scale
                // limit is set.
                null
            } else {
                // Other values pass through unchanged; for example, a core maxScale of 5000.0 is
                // returned as 5000.0.
                coreMapServiceLayerIdInfo.maxScale
            }

    /**
     * The minimum scale the sublayer can be displayed, or `null` if none is set.
     */
    public val minScale: Double?
            get() = if (coreMapServiceLayerIdInfo.minScale.lte(
                    0.0
                ) || coreMapServiceLayerIdInfo.minScale.isNaN()
            ) {
                // This is the same rule as maxScale: zero, negative or NaN core values become
                // null.
                null
            } else {
                coreMapServiceLayerIdInfo.minScale
            }

    /**
     * If the sublayer is nested in a parent group, denotes the identifier of that parent group
     */
    public val parentLayerId: Long?
        get() = if (coreMapServiceLayerIdInfo.parentLayerId == -1L) null else coreMapServiceLayerIdInfo.parentLayerId

    /**
     * The type of the sublayer
     */
    public val serviceType: ArcGISMapServiceSublayerType
        get() = ArcGISMapServiceSublayerType.Factory.convertToPublic(coreMapServiceLayerIdInfo.serviceType)

    /**
     * The sublayer IDs that are nested in the sublayer
     */
    public val sublayerIds: List<Long>
        get() = coreMapServiceLayerIdInfo.sublayerIds.convertToPublic()

    /**
     * If `true`, the sublayer is visible by default.
     */
    public val isVisibleByDefault: Boolean
        get() = coreMapServiceLayerIdInfo.defaultVisibility

    /**
     * Other wrappers use this to build the public type from a core object, since the constructor
     * is internal.
     */
    internal object Factory : WrappingFactory<CoreMapServiceLayerIdInfo, MapServiceLayerIdInfo>(::MapServiceLayerIdInfo)
}

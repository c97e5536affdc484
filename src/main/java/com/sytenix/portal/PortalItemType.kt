package com.sytenix.portal

import com.sytenix.internal.jni.CorePortalItemType

/**
 * The type of a portal item; [encoding] is the type name the portal's REST API uses.
 */
public sealed class PortalItemType(internal val corePortalItemType: CorePortalItemType, public val encoding: String) {

    public object FeatureCollection : PortalItemType(CorePortalItemType.FEATURECOLLECTION, "Feature Collection")

    public object WebMap : PortalItemType(CorePortalItemType.WEBMAP, "Web Map")

    public object WebScene : PortalItemType(CorePortalItemType.WEBSCENE, "Web Scene")

    /**
     * A type the SDK does not name.
     */
    public object Unknown : PortalItemType(CorePortalItemType.UNKNOWN, "")

    internal object Factory {
        fun convertToPublic(corePortalItemType: CorePortalItemType): PortalItemType = when (corePortalItemType) {
            CorePortalItemType.FEATURECOLLECTION -> FeatureCollection
            CorePortalItemType.WEBMAP -> WebMap
            CorePortalItemType.WEBSCENE -> WebScene
            else -> Unknown
        }
    }
}

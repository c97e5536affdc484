package com.sytenix.portal

import com.sytenix.internal.io.SealedClassStringDecoder
import com.sytenix.internal.io.StringEncodable
import kotlinx.serialization.KSerializer

/**
 * Defines the type of relationship that describes how portal items are related to each other.
 */
public sealed class PortalItemRelationship(override val encoding: String) : StringEncodable {

    public companion object : SealedClassStringDecoder<PortalItemRelationship>()
    {
        // Built on each access from the object instances among the sealed subclasses, keyed by encoding.
        public override val decoder: Map<String, PortalItemRelationship>
            get() = PortalItemRelationship::class.sealedSubclasses
                .mapNotNull { it.objectInstance }
                .associateBy { it.encoding }

        /**
         * Returns [KSerializer] for supplied [PortalItemRelationship] class.
         */
        public fun serializer(): KSerializer<PortalItemRelationship> = PortalItemRelationshipSerializer
    }

    /**
     * API Key to Portal Item.
     * The relationship that connects an API key to its associated portal item.
     */
    public object ApiKeyToItem:
        PortalItemRelationship("APIKey2Item")

    /**
     * Area to custom extent map package.
     * The relationship that connects an area and the custom extent map packages.
     */
    public object AreaToCustomPackage:
        PortalItemRelationship("Area2CustomPackage")

    /**
     * Area to map package.
     * The relationship that connects an area and the map packages.
     */
    public object AreaToPackage:
        PortalItemRelationship("Area2Package")

    /**
     * Item to attachment.
     */
    public object ItemToAttachment:
        PortalItemRelationship("Item2Attachment")

    /**
     * Item to Report.
     * The relationship that connects an item to its report.
     */
    public object ItemToReport:
        PortalItemRelationship("Item2Report")

    /**
     * Item listed to provisioned relationship.
     * The relationship that connects a listed item to its provisioned counterpart.
     */
    public object ListedToProvisioned:
        PortalItemRelationship("Listed2Provisioned")

    /**
     * Map to app configuration.
     */
    public object MapToAppConfig
        : PortalItemRelationship("Map2AppConfig")

    /**
     * Map to area.
     * The relationship that connects a map to the areas within the map extent.
     */
    public object MapToArea :
        PortalItemRelationship("Map2Area")

    /**
     * Map to feature collection.
     * The relationship that connects a map to the feature collection.
     */
    public object MapToFeatureCollection :
        PortalItemRelationship("Map2FeatureCollection")

    /**
     * Map to service.
     * The relationship that connects a map to the service layers contained in the map.
     */
    public object MapToService :
        PortalItemRelationship("Map2Service")

    /**
     * Mobile app to code resource.
     * The relationship that connects a mobile app to its code resources.
     */
    public object MobileAppToCode :
        PortalItemRelationship("MobileApp2Code")

    /**
     * Solution to item.
     */
    public object SolutionToItem:
        PortalItemRelationship("Solution2Item")

    /**
     * Service to data.
     * The relationship that connects a service to the data item.
     */
    public object ServiceToData :
        PortalItemRelationship("Service2Data")

    /**
     * Service to layer.
     * The relationship that connects an item to the service layers contained in the item.
     */
    public object ServiceToLayer :
        PortalItemRelationship("Service2Layer")

    /**
     * Service to Routes associated with the item.
     * The relationship that connects a service to the Routes associated with the item.
     */
    public object ServiceToRoute :
        PortalItemRelationship("Service2Route")

    /**
     * Service to service.
     * The relationship that connects a service to another service.
     */
    public object ServiceToService :
        PortalItemRelationship("Service2Service")

    /**
     * Service to style.
     * The relationship that connects an item to the service styles.
     */
    public object ServiceToStyle :
        PortalItemRelationship("Service2Style")

    /**
     * Story map theme.
     * The relationship that connects a theme item to a story map item that uses the item
     * as a theme.
     */
    public object ThemeToStory :
        PortalItemRelationship("Theme2Story")

    /**
     * Tracks to a map that shows the track.
     * The relationship that connects a track view to its map.
     */
    public object TrackViewToMap :
        PortalItemRelationship("TrackView2Map")

    /**
     * WMA to Code.
     */
    public object WmaToCode :
        PortalItemRelationship("WMA2Code")

    /**
     * Connects a web style to its desktop style.
     * The relationship to connects a web style item to the corresponding desktop style item that
     * it replaces.
     */
    public object WebStyleToDesktopStyle :
        PortalItemRelationship("WebStyle2DesktopStyle")

    /**
     * Workforce map to feature service.
     */
    public object WorkforceMapToFeatureService :
        PortalItemRelationship("WorkforceMap2FeatureService")

    /**
     * Style to Style.
     */
    public object StyleToStyle:
        PortalItemRelationship("Style2Style")

    /**
     * Survey Add-In to Data Add-In.
     * The relationship that connects a survey add-in item to a data add-in item related to the
     * survey add-in item.
     */
    public object SurveyAddInToData :
        PortalItemRelationship("SurveyAddIn2Data")

    /**
     * Survey to Survey Data.
     * The relationship that connects a survey to its dataset.
     */
    public object SurveyToData :
        PortalItemRelationship("Survey2Data")

    /**
     * Survey to Service.
     * The relationship that connects a survey to the service associated with it.
     */
    public object SurveyToService : PortalItemRelationship("Survey2Service")
}

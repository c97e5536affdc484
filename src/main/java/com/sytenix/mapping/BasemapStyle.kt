package com.sytenix.mapping

import com.sytenix.internal.jni.CoreBasemapStyle

/**
 * Specifies the builtin basemap styles. A basemap style distributed by Esri is part of an Esri basemap collection
 * or a third party basemap collection. Esri basemap collections include, Esri Streets,
 * Dark Gray Vector, Imagery, and Oceans. Third-party basemap collections include OpenStreetMap.
 */
public sealed class BasemapStyle(internal val coreBasemapStyle: CoreBasemapStyle) {

    /**
     * Maps internal [CoreBasemapStyle] values to their public [BasemapStyle] objects.
     */
    public object Factory {

        /**
         * Creates a [BasemapStyle] from [coreBasemapStyle].
         */
        public fun convertToPublic(coreBasemapStyle: CoreBasemapStyle): BasemapStyle {
            // Each branch must return the object whose constructor passes the same core value, so
            // that convertToPublic(style.coreBasemapStyle) gives back that same style. For
            // example, OsmStandard is built with OSMSTANDARD, and OSMSTANDARD maps back to
            // OsmStandard. Because every style is an object, the result is the single shared
            // instance, so callers can compare it with === or match on it in a when. A new style
            // object added to this class without a branch here has its core value fall through to
            // the else branch and throw.
            return when (coreBasemapStyle) {
                // ArcGISBasemapStyle entries
                CoreBasemapStyle.ARCGISIMAGERY -> ArcGISImagery
                // Branch order has no effect on the result, because each branch matches one
                // distinct core value. If a core value were listed twice, the first branch would
                // always win and the second would never be reached.
                CoreBasemapStyle.ARCGISIMAGERYSTANDARD -> ArcGISImageryStandard
                // Full, Base and Labels variants are separate core values and separate objects.
                // Mapping a Labels or Base value to the full style would break the round trip from
                // object to core value and back.
                CoreBasemapStyle.ARCGISIMAGERYLABELS -> ArcGISImageryLabels
                CoreBasemapStyle.ARCGISLIGHTGRAY -> ArcGISLightGray
                CoreBasemapStyle.ARCGISLIGHTGRAYBASE -> ArcGISLightGrayBase
                CoreBasemapStyle.ARCGISLIGHTGRAYLABELS -> ArcGISLightGrayLabels
                CoreBasemapStyle.ARCGISDARKGRAY -> ArcGISDarkGray
                CoreBasemapStyle.ARCGISDARKGRAYBASE -> ArcGISDarkGrayBase
                CoreBasemapStyle.ARCGISDARKGRAYLABELS -> ArcGISDarkGrayLabels
                CoreBasemapStyle.ARCGISNAVIGATION -> ArcGISNavigation
                // This maps to its own object even though its doc text matches ArcGISNavigation's.
                // Only the core value tells the two apart.
                CoreBasemapStyle.ARCGISNAVIGATIONNIGHT -> ArcGISNavigationNight
                CoreBasemapStyle.ARCGISSTREETS -> ArcGISStreets
                CoreBasemapStyle.ARCGISSTREETSNIGHT -> ArcGISStreetsNight
                CoreBasemapStyle.ARCGISSTREETSRELIEF -> ArcGISStreetsRelief
                CoreBasemapStyle.ARCGISTOPOGRAPHIC -> ArcGISTopographic
                CoreBasemapStyle.ARCGISOCEANS -> ArcGISOceans
                CoreBasemapStyle.ARCGISOCEANSBASE -> ArcGISOceansBase
                CoreBasemapStyle.ARCGISOCEANSLABELS -> ArcGISOceansLabels
                CoreBasemapStyle.ARCGISTERRAIN -> ArcGISTerrain
                CoreBasemapStyle.ARCGISTERRAINBASE -> ArcGISTerrainBase
                CoreBasemapStyle.ARCGISTERRAINDETAIL -> ArcGISTerrainDetail
                CoreBasemapStyle.ARCGISCOMMUNITY -> ArcGISCommunity
                CoreBasemapStyle.ARCGISCHARTEDTERRITORY -> ArcGISChartedTerritory
                CoreBasemapStyle.ARCGISCOLOREDPENCIL -> ArcGISColoredPencil
                CoreBasemapStyle.ARCGISNOVA -> ArcGISNova
                CoreBasemapStyle.ARCGISMODERNANTIQUE -> ArcGISModernAntique
                CoreBasemapStyle.ARCGISMIDCENTURY -> ArcGISMidcentury
                CoreBasemapStyle.ARCGISNEWSPAPER -> ArcGISNewspaper
                CoreBasemapStyle.ARCGISHILLSHADELIGHT -> ArcGISHillshadeLight
                CoreBasemapStyle.ARCGISHILLSHADEDARK -> ArcGISHillshadeDark
                // These Base variants sit after the rest of the ArcGIS group rather than beside
                // their full styles. As the branches are independent, where they appear does not
                // change what they return.
                CoreBasemapStyle.ARCGISSTREETSRELIEFBASE -> ArcGISStreetsReliefBase
                CoreBasemapStyle.ARCGISTOPOGRAPHICBASE -> ArcGISTopographicBase
                CoreBasemapStyle.ARCGISCHARTEDTERRITORYBASE -> ArcGISChartedTerritoryBase
                CoreBasemapStyle.ARCGISMODERNANTIQUEBASE -> ArcGISModernAntiqueBase
                // The eight human geography values map one to one onto eight objects. The Dark set
                // is a separate family from the light set, not a flag on it, so each Dark value
                // needs its own branch.
                CoreBasemapStyle.ARCGISHUMANGEOGRAPHY -> ArcGISHumanGeography
                CoreBasemapStyle.ARCGISHUMANGEOGRAPHYBASE -> ArcGISHumanGeographyBase
                CoreBasemapStyle.ARCGISHUMANGEOGRAPHYDETAIL -> ArcGISHumanGeographyDetail
                CoreBasemapStyle.ARCGISHUMANGEOGRAPHYLABELS -> ArcGISHumanGeographyLabels
                CoreBasemapStyle.ARCGISHUMANGEOGRAPHYDARK -> ArcGISHumanGeographyDark
                CoreBasemapStyle.ARCGISHUMANGEOGRAPHYDARKBASE -> ArcGISHumanGeographyDarkBase
                CoreBasemapStyle.ARCGISHUMANGEOGRAPHYDARKDETAIL -> ArcGISHumanGeographyDarkDetail
                CoreBasemapStyle.ARCGISHUMANGEOGRAPHYDARKLABELS -> ArcGISHumanGeographyDarkLabels
                CoreBasemapStyle.ARCGISOUTDOOR -> ArcGISOutdoor
                // OSMBasemapStyle entries
                CoreBasemapStyle.OSMSTANDARD -> OsmStandard
                // Every object returned in this Osm group carries the @e_2 annotation, unlike the
                // ArcGIS and Open groups. The conversion neither checks nor filters on it, so
                // these objects are returned like any other.
                CoreBasemapStyle.OSMSTANDARDRELIEF -> OsmStandardRelief
                CoreBasemapStyle.OSMSTANDARDRELIEFBASE -> OsmStandardReliefBase
                CoreBasemapStyle.OSMSTREETS -> OsmStreets
                CoreBasemapStyle.OSMSTREETSRELIEF -> OsmStreetsRelief
                CoreBasemapStyle.OSMLIGHTGRAY -> OsmLightGray
                CoreBasemapStyle.OSMLIGHTGRAYBASE -> OsmLightGrayBase
                CoreBasemapStyle.OSMLIGHTGRAYLABELS -> OsmLightGrayLabels
                CoreBasemapStyle.OSMDARKGRAY -> OsmDarkGray
                CoreBasemapStyle.OSMDARKGRAYBASE -> OsmDarkGrayBase
                CoreBasemapStyle.OSMDARKGRAYLABELS -> OsmDarkGrayLabels
                // This Base variant is listed apart from OSMSTREETSRELIEF above, but it is still a
                // distinct value with its own object.
                CoreBasemapStyle.OSMSTREETSRELIEFBASE -> OsmStreetsReliefBase
                // OSMBLUEPRINT and OPENBLUEPRINT are different core values that map to different
                // objects. Despite their similar names and doc text, they must not be merged.
                CoreBasemapStyle.OSMBLUEPRINT -> OsmBlueprint
                CoreBasemapStyle.OSMHYBRID -> OsmHybrid
                CoreBasemapStyle.OSMHYBRIDDETAIL -> OsmHybridDetail
                CoreBasemapStyle.OSMNAVIGATION -> OsmNavigation
                CoreBasemapStyle.OSMNAVIGATIONDARK -> OsmNavigationDark
                // OpenBasemapStyle entries
                CoreBasemapStyle.OPENBLUEPRINT -> OpenBlueprint
                // The Open group mirrors many Osm entries by name, for example OPENDARKGRAY beside
                // OSMDARKGRAY. Each Open value still maps only to its own Open object, and these
                // objects carry no annotation.
                CoreBasemapStyle.OPENDARKGRAY -> OpenDarkGray
                CoreBasemapStyle.OPENDARKGRAYBASE -> OpenDarkGrayBase
                CoreBasemapStyle.OPENDARKGRAYLABELS -> OpenDarkGrayLabels
                CoreBasemapStyle.OPENHYBRID -> OpenHybrid
                CoreBasemapStyle.OPENHYBRIDDETAIL -> OpenHybridDetail
                CoreBasemapStyle.OPENLIGHTGRAY -> OpenLightGray
                CoreBasemapStyle.OPENLIGHTGRAYBASE -> OpenLightGrayBase
                CoreBasemapStyle.OPENLIGHTGRAYLABELS -> OpenLightGrayLabels
                CoreBasemapStyle.OPENNAVIGATION -> OpenNavigation
                CoreBasemapStyle.OPENNAVIGATIONDARK -> OpenNavigationDark
                // OPENOSMSTYLE maps to OpenOsmStyle, which is separate from OsmStandard and its
                // OSMSTANDARD value. The Osm part of the name does not place it in the Osm group.
                CoreBasemapStyle.OPENOSMSTYLE -> OpenOsmStyle
                CoreBasemapStyle.OPENOSMSTYLERELIEF -> OpenOsmStyleRelief
                CoreBasemapStyle.OPENOSMSTYLERELIEFBASE -> OpenOsmStyleReliefBase
                CoreBasemapStyle.OPENSTREETS -> OpenStreets
                CoreBasemapStyle.OPENSTREETSNIGHT -> OpenStreetsNight
                CoreBasemapStyle.OPENSTREETSRELIEF -> OpenStreetsRelief
                // Any core value not matched by a branch, up to and including this one, reaches
                // the else branch. That branch throws IllegalArgumentException rather than
                // returning a default style, so callers converting arbitrary core values must
                // handle the exception. No null check is needed here, because the parameter type
                // is non-null.
                CoreBasemapStyle.OPENSTREETSRELIEFBASE -> OpenStreetsReliefBase
                else -> throw IllegalArgumentException(
                    "Could not convert internal CoreBasemapStyle enum value to public type."
                )
            }
        }
    }

    /**
     * A basemap with a blueprint visual style that uses third-party data from OpenStreetMap. Based on the ESRI Blueprint vector basemap.
     */
    public object OpenBlueprint : BasemapStyle(CoreBasemapStyle.OPENBLUEPRINT)

    /**
     * A basemap with a dark gray visual style that uses third-party data from OpenStreetMap. Based on the ESRI Dark Gray vector basemap.
     */
    public object OpenDarkGray : BasemapStyle(CoreBasemapStyle.OPENDARKGRAY)

    /**
     * A basemap with a dark gray visual style that uses third-party data from OpenStreetMap, without labels. Based on the ESRI Dark Gray vector basemap.
     */
    public object OpenDarkGrayBase : BasemapStyle(CoreBasemapStyle.OPENDARKGRAYBASE)

    /**
     * A basemap with a dark gray visual style that uses third-party data from OpenStreetMap to draw labels. Based on the ESRI Dark Gray vector basemap.
     */
    public object OpenDarkGrayLabels : BasemapStyle(CoreBasemapStyle.OPENDARKGRAYLABELS)

    /**
     * A basemap with a streets visual style that uses third-party data from OpenStreetMap. Based on the ESRI Hybrid vector basemap.
     */
    public object OpenHybrid : BasemapStyle(CoreBasemapStyle.OPENHYBRID)

    /**
     * A basemap with a streets, satellite, and terrain visual style that uses third-party data from OpenStreetMap. Roads, parcels, and other features are displayed on satellite imagery at scales closer to the Earth. Based on the ESRI Hybrid vector basemap.
     */
    public object OpenHybridDetail : BasemapStyle(CoreBasemapStyle.OPENHYBRIDDETAIL)

    /**
     * A basemap with a gray visual style that uses third-party data from OpenStreetMap. Based on the ESRI Light Gray vector basemap.
     */
    public object OpenLightGray : BasemapStyle(CoreBasemapStyle.OPENLIGHTGRAY)

    /**
     * A basemap with a gray visual style that uses third-party data from OpenStreetMap, without labels. Based on the ESRI Light Gray vector basemap.
     */
    public object OpenLightGrayBase : BasemapStyle(CoreBasemapStyle.OPENLIGHTGRAYBASE)

    /**
     * A basemap with a gray visual style that uses third-party data from OpenStreetMap to draw labels. Based on the ESRI Light Gray vector basemap.
     */
    public object OpenLightGrayLabels : BasemapStyle(CoreBasemapStyle.OPENLIGHTGRAYLABELS)

    /**
     * A basemap with a streets visual style that uses third-party data from OpenStreetMap. Based on the ESRI Navigation vector basemap.
     */
    public object OpenNavigation : BasemapStyle(CoreBasemapStyle.OPENNAVIGATION)

    /**
     * A basemap with a streets visual style that uses third-party data from OpenStreetMap. Based on the ESRI Navigation (Dark) vector basemap.
     */
    public object OpenNavigationDark : BasemapStyle(CoreBasemapStyle.OPENNAVIGATIONDARK)

    /**
     * A basemap with a streets visual style that uses third-party data from OpenStreetMap.
     */
    public object OpenOsmStyle : BasemapStyle(CoreBasemapStyle.OPENOSMSTYLE)

    /**
     * A basemap with a color relief visual style that uses third-party data from OpenStreetMap.
     */
    public object OpenOsmStyleRelief : BasemapStyle(CoreBasemapStyle.OPENOSMSTYLERELIEF)

    /**
     * A basemap with a color relief visual style that uses third-party data from OpenStreetMap, without labels.
     */
    public object OpenOsmStyleReliefBase : BasemapStyle(CoreBasemapStyle.OPENOSMSTYLERELIEFBASE)

    /**
     * A basemap with a streets visual style that uses third-party data from OpenStreetMap. Based on the ESRI Streets vector basemap.
     */
    public object OpenStreets : BasemapStyle(CoreBasemapStyle.OPENSTREETS)

    /**
     * A basemap with a streets visual style that uses third-party data from OpenStreetMap. Based on the ESRI Streets (Night) vector basemap.
     */
    public object OpenStreetsNight : BasemapStyle(CoreBasemapStyle.OPENSTREETSNIGHT)

    /**
     * A basemap with a color relief visual style that uses third-party data from OpenStreetMap. Based on the ESRI Streets (Relief) vector basemap.
     */
    public object OpenStreetsRelief : BasemapStyle(CoreBasemapStyle.OPENSTREETSRELIEF)

    /**
     * A basemap with a color relief visual style that uses third-party data from OpenStreetMap, without labels. Based on the ESRI Streets (Relief) vector basemap.
     */
    public object OpenStreetsReliefBase : BasemapStyle(CoreBasemapStyle.OPENSTREETSRELIEFBASE)

    /**
     * World streets basemap from OpenStreetMap.
     */
    @java.lang.Deprecated
    public object OsmStandard : BasemapStyle(CoreBasemapStyle.OSMSTANDARD)

    /**
     * World relief basemap from OpenStreetMap.
     */
    @java.lang.Deprecated
    public object OsmStandardRelief : BasemapStyle(CoreBasemapStyle.OSMSTANDARDRELIEF)

    /**
     * World relief basemap from OpenStreetMap, without labels.
     */
    @java.lang.Deprecated
    public object OsmStandardReliefBase : BasemapStyle(CoreBasemapStyle.OSMSTANDARDRELIEFBASE)

    /**
     * World streets basemap from OpenStreetMap, without labels.
     */
    @java.lang.Deprecated
    public object OsmStreets : BasemapStyle(CoreBasemapStyle.OSMSTREETS)

    /**
     * World relief basemap from OpenStreetMap, without labels.
     */
    @java.lang.Deprecated
    public object OsmStreetsRelief : BasemapStyle(CoreBasemapStyle.OSMSTREETSRELIEF)

    /**
     * A basemap with a streets visual style that uses third-party data from OpenStreetMap. Based on the ESRI Light Gray vector basemap.
     */
    @java.lang.Deprecated
    public object OsmLightGray : BasemapStyle(CoreBasemapStyle.OSMLIGHTGRAY)

    /**
     * A basemap with a streets visual style that uses third-party data from OpenStreetMap, without labels. Based on the ESRI Light Gray vector basemap.
     */
    @java.lang.Deprecated
    public object OsmLightGrayBase : BasemapStyle(CoreBasemapStyle.OSMLIGHTGRAYBASE)

    /**
     * A basemap with a streets visual style that uses third-party data from OpenStreetMap to draw labels. Based on the ESRI Light Gray vector basemap.
     */
    @java.lang.Deprecated
    public object OsmLightGrayLabels : BasemapStyle(CoreBasemapStyle.OSMLIGHTGRAYLABELS)

    /**
     * A basemap with a streets visual style that uses third-party data from OpenStreetMap. Based on the ESRI Dark Gray vector basemap.
     */
    @java.lang.Deprecated
    public object OsmDarkGray : BasemapStyle(CoreBasemapStyle.OSMDARKGRAY)

    /**
     * A basemap with a streets visual style that uses third-party data from OpenStreetMap, without labels. Based on the ESRI Dark Gray vector basemap.
     */
    @java.lang.Deprecated
    public object OsmDarkGrayBase : BasemapStyle(CoreBasemapStyle.OSMDARKGRAYBASE)

    /**
     * A basemap with a streets visual style that uses third-party data from OpenStreetMap to draw labels. Based on the ESRI Dark Gray vector basemap.
     */
    @java.lang.Deprecated
    public object OsmDarkGrayLabels : BasemapStyle(CoreBasemapStyle.OSMDARKGRAYLABELS)

    /**
     * A basemap with a streets visual style that uses third-party data from OpenStreetMap, without labels. Based on the ESRI Streets vector basemap.
     */
    @java.lang.Deprecated
    public object OsmStreetsReliefBase : BasemapStyle(CoreBasemapStyle.OSMSTREETSRELIEFBASE)

    /**
     * A basemap with a blueprint visual style that uses third-party data from OpenStreetMap. Based on the ESRI Blueprint vector basemap.
     */
    @java.lang.Deprecated
    public object OsmBlueprint : BasemapStyle(CoreBasemapStyle.OSMBLUEPRINT)

    /**
     * A basemap with a streets, satellite, and terrain visual style that uses third-party data from OpenStreetMap. Based on the ESRI Hybrid vector basemap.
     */
    @java.lang.Deprecated
    public object OsmHybrid : BasemapStyle(CoreBasemapStyle.OSMHYBRID)

    /**
     * A basemap with a streets, satellite, and terrain visual style that uses third-party data from OpenStreetMap. Roads, parcels, and other features are displayed on satellite imagery at scales closer to the Earth. Based on the ESRI Hybrid vector basemap.
     */
    @java.lang.Deprecated
    public object OsmHybridDetail : BasemapStyle(CoreBasemapStyle.OSMHYBRIDDETAIL)

    /**
     * A basemap with a streets visual style that uses third-party data from OpenStreetMap. Based on the ESRI Navigation vector basemap.
     */
    @java.lang.Deprecated
    public object OsmNavigation : BasemapStyle(CoreBasemapStyle.OSMNAVIGATION)

    /**
     * A basemap with a streets visual style that uses third-party data from OpenStreetMap. Based on the ESRI Navigation (Dark) vector basemap.
     */
    @java.lang.Deprecated
    public object OsmNavigationDark : BasemapStyle(CoreBasemapStyle.OSMNAVIGATIONDARK)

    /**
     * ArcGIS Imagery basemap that provides imagery without labels from one of several providers, which may vary depending on your location.
     */
    public object ArcGISImagery : BasemapStyle(CoreBasemapStyle.ARCGISIMAGERY)

    /**
     * ArcGIS Imagery (Standard) basemap that provides imagery at level 15 and lower with a small basemap style overlay, labels, and borders.
     */
    public object ArcGISImageryStandard : BasemapStyle(CoreBasemapStyle.ARCGISIMAGERYSTANDARD)

    /**
     * Imagery basemap with labels.
     */
    public object ArcGISImageryLabels : BasemapStyle(CoreBasemapStyle.ARCGISIMAGERYLABELS)

    /**
     * The Light Gray basemap is suitable for visualizing thematic and statistical data.
     */
    public object ArcGISLightGray : BasemapStyle(CoreBasemapStyle.ARCGISLIGHTGRAY)

    /**
     * Light gray basemap without labels.
     */
    public object ArcGISLightGrayBase : BasemapStyle(CoreBasemapStyle.ARCGISLIGHTGRAYBASE)

    /**
     * The Light Gray labels basemap provides reference labels for the Light Gray - Base layer for a less cluttered map. The labels include political boundaries, cities, and water body labels. The layer also includes labels for countries, states and provinces, and counties in the United States. It is recommended to use this layer in combination with Light Gray - Base.
     */
    public object ArcGISLightGrayLabels : BasemapStyle(CoreBasemapStyle.ARCGISLIGHTGRAYLABELS)

    /**
     * The Dark Gray basemap is designed to be the ideal neutral-toned background for thematic and statistical data.
     */
    public object ArcGISDarkGray : BasemapStyle(CoreBasemapStyle.ARCGISDARKGRAY)

    /**
     * Dark Gray basemap without labels.
     */
    public object ArcGISDarkGrayBase : BasemapStyle(CoreBasemapStyle.ARCGISDARKGRAYBASE)

    /**
     * The Dark Gray labels basemap provides reference labels for the Dark Gray - Base layer for a less cluttered map. The labels include boundaries and place names. The layer also includes labels for countries, states and provinces, and counties in the United States. It is recommended to use this layer in combination with Dark Gray - Base.
     */
    public object ArcGISDarkGrayLabels : BasemapStyle(CoreBasemapStyle.ARCGISDARKGRAYLABELS)

    /**
     * The topographic basemap provides basic reference information such as transportation networks, cities, water features and administrative boundaries.
     */
    public object ArcGISTopographic : BasemapStyle(CoreBasemapStyle.ARCGISTOPOGRAPHIC)

    /**
     * Topographic basemap without labels.
     */
    public object ArcGISTopographicBase : BasemapStyle(CoreBasemapStyle.ARCGISTOPOGRAPHICBASE)

    /**
     *  World streets basemap with a detailed street network that includes highway-level detail, Points of Interest, and hillshades.
     */
    public object ArcGISStreets : BasemapStyle(CoreBasemapStyle.ARCGISSTREETS)

    /**
     * World streets basemap in a style for use at night.
     */
    public object ArcGISStreetsNight : BasemapStyle(CoreBasemapStyle.ARCGISSTREETSNIGHT)

    /**
     * World relief basemap that includes highway-level detail and contours.
     */
    public object ArcGISStreetsRelief : BasemapStyle(CoreBasemapStyle.ARCGISSTREETSRELIEF)

    /**
     * World relief basemap without labels.
     */
    public object ArcGISStreetsReliefBase : BasemapStyle(CoreBasemapStyle.ARCGISSTREETSRELIEFBASE)

    /**
     * This is a display of the USGS world shaded relief map service.
     */
    public object ArcGISHillshadeLight : BasemapStyle(CoreBasemapStyle.ARCGISHILLSHADELIGHT)

    /**
     * A darker version of the shaded relief this is a display of the USGS world shaded relief map service.
     */
    public object ArcGISHillshadeDark : BasemapStyle(CoreBasemapStyle.ARCGISHILLSHADEDARK)

    /**
     * The Navigation Basemap is designed for use as a detailed basemap in mobile navigation.
     */
    public object ArcGISNavigation : BasemapStyle(CoreBasemapStyle.ARCGISNAVIGATION)

    /**
     * The Navigation Basemap is designed for use as a detailed basemap in mobile navigation.
     */
    public object ArcGISNavigationNight : BasemapStyle(CoreBasemapStyle.ARCGISNAVIGATIONNIGHT)

    /**
     * The Oceans Basemap has data for only the oceans.
     */
    public object ArcGISOceans : BasemapStyle(CoreBasemapStyle.ARCGISOCEANS)

    /**
     * Oceans basemap without labels.
     */
    public object ArcGISOceansBase : BasemapStyle(CoreBasemapStyle.ARCGISOCEANSBASE)

    /**
     * Oceans basemap labels.
     */
    public object ArcGISOceansLabels : BasemapStyle(CoreBasemapStyle.ARCGISOCEANSLABELS)

    /**
     * The Terrain Basemap is designed for shaded relief with labels.
     */
    public object ArcGISTerrain : BasemapStyle(CoreBasemapStyle.ARCGISTERRAIN)

    /**
     * Basemap includes shaded relief without labels.
     */
    public object ArcGISTerrainBase : BasemapStyle(CoreBasemapStyle.ARCGISTERRAINBASE)

    /**
     * Basemap includes shaded relief with labels. It includes labels for major cities and other points of interest.
     */
    public object ArcGISTerrainDetail : BasemapStyle(CoreBasemapStyle.ARCGISTERRAINDETAIL)

    /**
     * An image map that is a composition of map elements which was designed to look like a community map. Includes roads, parks labels and other community map elements.
     */
    public object ArcGISCommunity : BasemapStyle(CoreBasemapStyle.ARCGISCOMMUNITY)

    /**
     * An image map that is a composition of map elements which was designed to look like a chart. Includes country boundaries, water bodies, coastal waters, territories, city dots, urban areas and roads. Ideal background map for data visualizations.
     */
    public object ArcGISChartedTerritory : BasemapStyle(CoreBasemapStyle.ARCGISCHARTEDTERRITORY)

    /**
     * Hand drawn colored pencil style basemap built for ArcGISPro but available for use on the web.
     */
    public object ArcGISColoredPencil : BasemapStyle(CoreBasemapStyle.ARCGISCOLOREDPENCIL)

    /**
     * Contemporary basemap for focused and instructive display.
     */
    public object ArcGISNova : BasemapStyle(CoreBasemapStyle.ARCGISNOVA)

    /**
     * Grey map with a texture overlay that is muted and vintage looking.
     */
    public object ArcGISModernAntique : BasemapStyle(CoreBasemapStyle.ARCGISMODERNANTIQUE)

    /**
     * Colorful basemap with mid-20th century cartography.
     */
    public object ArcGISMidcentury : BasemapStyle(CoreBasemapStyle.ARCGISMIDCENTURY)

    /**
     * A tonal basemap, warm in color that looks like it was made from old paper maps.
     */
    public object ArcGISNewspaper : BasemapStyle(CoreBasemapStyle.ARCGISNEWSPAPER)

    /**
     * A light basemap using texture overlays that is muted and vintage looking.
     */
    public object ArcGISModernAntiqueBase : BasemapStyle(CoreBasemapStyle.ARCGISMODERNANTIQUEBASE)

    /**
     * Code-drawn basemap derived from Esri's Community Basemap Topographic Tile Vector data collection.
     */
    public object ArcGISChartedTerritoryBase : BasemapStyle(CoreBasemapStyle.ARCGISCHARTEDTERRITORYBASE)

    /**
     * This basemap emphasizes contemporary socio-economic conditions of human societies and how we share the planet.
     */
    public object ArcGISHumanGeography : BasemapStyle(CoreBasemapStyle.ARCGISHUMANGEOGRAPHY)

    /**
     * Continuous scales from 0 to AGOL limits.
     */
    public object ArcGISHumanGeographyBase : BasemapStyle(CoreBasemapStyle.ARCGISHUMANGEOGRAPHYBASE)

    /**
     * Continuous scales from 0 to AGOL limits.
     */
    public object ArcGISHumanGeographyDetail : BasemapStyle(CoreBasemapStyle.ARCGISHUMANGEOGRAPHYDETAIL)

    /**
     * Continuous scales from 0 to AGOL limits.
     */
    public object ArcGISHumanGeographyLabels : BasemapStyle(CoreBasemapStyle.ARCGISHUMANGEOGRAPHYLABELS)

    /**
     * This basemap emphasizes contemporary socio-economic conditions of human societies and how we share the planet.
     */
    public object ArcGISHumanGeographyDark : BasemapStyle(CoreBasemapStyle.ARCGISHUMANGEOGRAPHYDARK)

    /**
     * This basemap emphasizes contemporary socio-economic conditions of human societies and how we share the planet.
     */
    public object ArcGISHumanGeographyDarkBase : BasemapStyle(CoreBasemapStyle.ARCGISHUMANGEOGRAPHYDARKBASE)

    /**
     * This basemap emphasizes contemporary socio-economic conditions of human societies and how we share the planet.
     */
    public object ArcGISHumanGeographyDarkDetail : BasemapStyle(CoreBasemapStyle.ARCGISHUMANGEOGRAPHYDARKDETAIL)

    /**
     * This basemap emphasizes contemporary socio-economic conditions of human societies and how we share the planet.
     */
    public object ArcGISHumanGeographyDarkLabels : BasemapStyle(CoreBasemapStyle.ARCGISHUMANGEOGRAPHYDARKLABELS)

    /**
     * ArcGIS Outdoor is designed to complement the vibrant colors and details in the ArcGIS Terrain with Labels vector tile layer.
     */
    public object ArcGISOutdoor : BasemapStyle(CoreBasemapStyle.ARCGISOUTDOOR)
}

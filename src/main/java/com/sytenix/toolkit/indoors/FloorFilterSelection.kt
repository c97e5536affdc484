package com.sytenix.toolkit.indoors

import com.sytenix.mapping.floor.FloorFacility as FloorFacilityData
import com.sytenix.mapping.floor.FloorLevel as FloorLevelData
import com.sytenix.mapping.floor.FloorSite as FloorSiteData

/**
 * A selection made in a [FloorFilterState]: a site, a facility or a level.
 */
public class FloorFilterSelection(public val type: Type) {

    /** What was selected. */
    public sealed class Type {
        public data class FloorSite(val site: FloorSiteData) : Type()
        public data class FloorFacility(val facility: FloorFacilityData) : Type()
        public data class FloorLevel(val level: FloorLevelData) : Type()
    }
}

/*
 * Holds an optional site or facility, together with a mutable selection flag.
 */
package site.selector

import com.sytenix.mapping.floor.FloorFacility
import com.sytenix.mapping.floor.FloorSite

data class SiteFacilityWrapper(
    val site: FloorSite? = null,
    val facility: FloorFacility? = null,
    var isSelected:Boolean = false
) {
    /**
     * The site's name wins when both are set; the result is empty when neither is.
     */
    fun getDisplayName(): String {
        return if (site != null) site.name else if (facility != null) facility.name else ""
    }
}

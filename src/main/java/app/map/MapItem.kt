package app.map

import com.sytenix.geometry.Geometry
import com.sytenix.geometry.Point

/**
 * A sealed interface representing an item on the map, such as a building or a POI.
 * It ensures that any class implementing this interface has a corresponding geometry, which can be null.
 *
 * @property geometry The geometric representation of the item on the map (point, polygon, etc.).
 */
sealed interface MapItem {
    /**
     * Nullable in every implementation, so callers must handle an item without geometry. Because
     * the interface is sealed, a when over MapItem is exhaustive with Building, Poi and PoiOrRoom.
     * Building and PoiOrRoom are data classes compared by field values. Poi is a plain class, so
     * two Poi instances with equal fields are neither equal nor share a hash code.
     */
    val geometry: Geometry?

    /**
     * Represents building data.
     *
     * @property buildingName The name of the building.
     * @property link A URL associated with the building, if any.
     * @property address The street address of the building.
     * @property displayPoint The point on the map used for labeling or pinning the building.
     * @property geometry The geometry of the building.
     */
    data class Building(
        val buildingName: String,
        val link: String?,
        val address: String?,
        val displayPoint: Point?,
        override val geometry: Geometry?,
    ) : MapItem

    /**
     * Represents generic Point of Interest (POI) data.
     *
     * @property name The name of the POI.
     * @property description A general description of the POI.
     * @property details Additional details or notes about the POI.
     * @property displayPoint The point on the map used for labeling or pinning the POI.
     * @property geometry The geometric feature for the POI.
     * @property address The physical address, if applicable.
     */
    class Poi(
        val name: String,
        val description: String?,
        val details: String?,
        val displayPoint: Point?,
        override val geometry: Geometry?,
        val address: String?,
    ) : MapItem

    /**
     * Represents data that can be either a POI or a room, often with more specific attributes.
     *
     * @property name The primary name of the location.
     * @property roomNumber The room number, if it is a room.
     * @property buildingName The name of the building it belongs to.
     * @property floorName The floor it is on.
     * @property useType The type of use for the space.
     * @property categoryType A broader category for the location.
     * @property displayText Text specifically formatted for display on the map.
     * @property displayPoint The point on the map used for labeling or pinning.
     * @property geometry The geometric feature for the location.
     * @property address The physical address, if applicable.
     */
    data class PoiOrRoom(
        val name: String,
        val roomNumber: String?,
        val buildingName: String?,
        val floorName: String?,
        val useType: String,
        val categoryType: String?,
        val displayText: String?,
        val displayPoint: Point?,
        override val geometry: Geometry?,
        val address: String?,
    ) : MapItem
}

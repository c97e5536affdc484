package com.sytenix.mapping.floor

import com.sytenix.geometry.Geometry
import com.sytenix.internal.jni.CoreFloorLevel
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * An object that has information about a specific facility floor level for a floor-aware layer.
 */
public class FloorLevel internal constructor(
    internal val coreFloorLevel: CoreFloorLevel,
    addToCache: Boolean
) {
    private var _facility: FloorFacility? = null

    private var _geometry: Geometry? = null

    /**
     * When addToCache is true, this wrapper is registered with Factory under its core level.
     */
    init {
        if (addToCache) {
            FloorLevel.Factory.cache(coreFloorLevel, this)
        }
    }

    /**
     * The facility to which this level belongs.
     */
    public val facility: FloorFacility
        get() {
            // The parent facility is wrapped on first read and then reused, so repeated reads give
            // the same FloorFacility instance.
            var facility = _facility
            if (facility == null) {
                facility = FloorFacility.Factory.convertToPublic(coreFloorLevel.facility)!!
                _facility = facility
            }
            return facility
        }

    /**
     * The geometry of the level.
     */
    public val geometry: Geometry
        get() {
            // Geometry is converted on first read and reused. The local copy avoids reading the
            // mutable field twice.
            var geometry = _geometry
            if (geometry == null) {
                geometry = Geometry.Factory.convertToPublic(coreFloorLevel.geometry)!!
                _geometry = geometry
            }
            return geometry
        }

    /**
     * The unique level identifier.
     */
    public val id: String
        get() = coreFloorLevel.levelId

    /**
     * The number of the level within the facility.
     */
    public val levelNumber: Int
        get() = coreFloorLevel.levelNumber

    /**
     * Longer name of the level.
     */
    public val longName: String
        get() = coreFloorLevel.longName

    /**
     * Short name of the level.
     */
    public val shortName: String
        get() = coreFloorLevel.shortName

    /**
     * Vertical order of the level within the facility.
     */
    public val verticalOrder: Int
        get() = coreFloorLevel.verticalOrder

    /**
     * A Boolean indicating whether this level is visible.
     */
    public var isVisible: Boolean
        get() = coreFloorLevel.isVisible
        set(value) {
            // Visibility is not cached. The value goes straight to the core level, and every read
            // asks the core again.
            coreFloorLevel.isVisible = value
        }

    /**
     * The constructor reference takes the core level together with the addToCache flag.
     */
    public object Factory : WrapperCachingFactory<CoreFloorLevel, FloorLevel>(
        ::FloorLevel
    )
}

package com.sytenix.mapping.floor

import com.sytenix.geometry.Geometry
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreFloorFacility
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * An object that has information about a specific facility for a floor-aware layer.
 */
public class FloorFacility internal constructor(
    internal val coreFloorFacility: CoreFloorFacility,
    addToCache: Boolean
) {
    private var _geometry: Geometry? = null

    private var _site: FloorSite? = null

    /**
     * When addToCache is true, this wrapper is registered with Factory under its core facility.
     */
    init {
        if (addToCache) {
            FloorFacility.Factory.cache(coreFloorFacility, this)
        }
    }

    /**
     * The geometry of the floor facility.
     */
    public val geometry: Geometry
        get() {
            // Geometry is converted on first read and reused afterwards. The local copy lets the
            // nullable field be checked and returned without reading it twice.
            var geometry = _geometry
            if (geometry == null) {
                geometry = Geometry.Factory.convertToPublic(coreFloorFacility.geometry)!!
                _geometry = geometry
            }
            return geometry
        }

    /**
     * The unique facility identifier.
     */
    public val id: String
        get() = coreFloorFacility.facilityId

    /**
     * The floor levels in the facility.
     */
    public val levels: List<FloorLevel>
        get() = coreFloorFacility.levels.convertToPublic()

    /**
     * The facility name.
     */
    public val name: String
        get() = coreFloorFacility.name

    /**
     * The floor site containing this facility.
     */
    public val site: FloorSite
        get() {
            // The site is wrapped once and reused, the same way as geometry.
            var site = _site
            if (site == null) {
                site = FloorSite.Factory.convertToPublic(coreFloorFacility.site)!!
                _site = site
            }
            return site
        }

    public object Factory : WrapperCachingFactory<CoreFloorFacility, FloorFacility>(
        ::FloorFacility
    )
}

package com.sytenix.mapping.floor

import com.sytenix.geometry.Geometry
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreFloorSite
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * The FloorSite class represents a site, a group of facilities.
 */
public class FloorSite internal constructor(
    internal val coreFloorSite: CoreFloorSite,
    addToCache: Boolean
) {
    /**
     * When addToCache is set, this wrapper is registered with Factory, keyed by coreFloorSite.
     */
    init {
        if (addToCache) {
            Factory.cache(coreFloorSite, this)
        }
    }

    /**
     * The geometry wrapper is kept after the first non-null read. Facilities, id and name always
     * read through to the core.
     */
    private var _geometry: Geometry? = null

    /**
     * The facilities that belong to this site.
     */
    public val facilities: List<FloorFacility>
        get() = coreFloorSite.facilities.convertToPublic()

    /**
     * The site geometry.
     */
    public val geometry: Geometry?
        get() {
            val fin = _geometry
            if (fin != null) return fin
            return Geometry.Factory.convertToPublic(coreFloorSite.geometry).also { _geometry = it }
        }

    /** Unique id of the site. */
    public val id: String
        get() = coreFloorSite.siteId

    /** Name of the site. */
    public val name: String
        get() = coreFloorSite.name

    internal object Factory : WrapperCachingFactory<CoreFloorSite, FloorSite>(::FloorSite)

}

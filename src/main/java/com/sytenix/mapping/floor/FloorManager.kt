package com.sytenix.mapping.floor

import com.sytenix.LoadStatus
import com.sytenix.Loadable
import com.sytenix.LoadableImplWithCore
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreFloorManager
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.mapping.layers.Layer
import kotlinx.coroutines.flow.StateFlow

/**
 * The FloorManager class gives access to the facilities, sites and levels
 * of floor-aware data, along with their associated layers.
 */
public class FloorManager internal constructor(
    internal val coreFloorManager: CoreFloorManager,
    addToCache: Boolean
) : Loadable {

    /**
     * When addToCache is set, this wrapper is registered with Factory under coreFloorManager.
     * Factory builds wrappers through ::FloorManager, so it supplies the flag itself.
     */
    init {
        if (addToCache) {
            Factory.cache(coreFloorManager, this)
        }
    }

    /**
     * Each layer wrapper is created on first read and then kept. A null layer is not kept, so a
     * missing layer is asked of the core again on every read. Facilities, levels and sites are
     * never kept and are converted again on every read.
     */
    private var _facilityLayer: Layer? = null
    private var _levelLayer: Layer? = null
    private var _siteLayer: Layer? = null
    /**
     * Load status, load, retry and cancel all go to this helper, which works on the same core
     * object.
     */
    private val loadable = LoadableImplWithCore(coreFloorManager)

    /** Facilities are used to describe a significant structure. */
    public val facilities: List<FloorFacility>
        get() = coreFloorManager.facilities.convertToPublic()

    /**
     * Facility layer.
     * Contains FloorFacilities.
     * Mapped from facilityLayer.
     */
    public val facilityLayer: Layer?
        get() {
            // Only a non-null value returns early here, so null results are never kept.
            val fin = _facilityLayer
            if (fin != null) return fin
            return Layer.Factory.convertToPublic(coreFloorManager.facilityLayer).also { _facilityLayer = it }
        }

    /**
     * Level layer.
     * Contains FloorLevels.
     * Mapped from levelLayer.
     */
    public val levelLayer: Layer?
        get() {
            val fin = _levelLayer
            if (fin != null) return fin
            return Layer.Factory.convertToPublic(coreFloorManager.levelLayer).also { _levelLayer = it }
        }

    /**
     * Levels contained.
     */
    public val levels: List<FloorLevel>
        get() = coreFloorManager.levels.convertToPublic()

    /**
     * The current load status of this object.
     */
    override val loadStatus: StateFlow<LoadStatus>
        get() = loadable.loadStatus

    /**
     * Site layer. Contains FloorSites.
     * Mapped from siteLayer.
     */
    public val siteLayer: Layer?
        get() {
            val fin = _siteLayer
            if (fin != null) return fin
            return Layer.Factory.convertToPublic(coreFloorManager.siteLayer).also { _siteLayer = it }
        }

    /**
     * Sites contained.
     */
    public val sites: List<FloorSite>
        get() = coreFloorManager.sites.convertToPublic()

    /**
     * Cancels an ongoing [load] operation.
     */
    override fun cancelLoad() {
        loadable.cancelLoad()
    }

    /**
     * Loads the object's properties and collections from the data source asynchronously.
     */
    override suspend fun load(): Result<Unit> {
        return loadable.load()
    }

    /**
     * Retries loading the object's properties and collections from the data source
     * asynchronously.
     */
    override suspend fun retryLoad(): Result<Unit> {
        return loadable.retryLoad()
    }

    internal object Factory : WrapperCachingFactory<CoreFloorManager, FloorManager>(::FloorManager)
}

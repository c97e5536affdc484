package com.sytenix.mapping

import com.sytenix.Loadable
import com.sytenix.LoadableImplWithCore
import com.sytenix.internal.jni.CoreElevationSource

/**
 * Loadable calls are delegated to an implementation over the same core source. The properties
 * below also read the core state directly, with no local copies.
 */
public sealed class ElevationSource(
    internal val coreElevationSource: CoreElevationSource,
): Loadable by LoadableImplWithCore(coreElevationSource) {

    /**
     * fromTerrain3dService constructs a new source on every call, so two calls never return the
     * same instance.
     */
    public companion object {
        /**
         * Returns an instance of ArcGISTiledElevationSource that provides elevation data for the world at
         * http://elevation3d.arcgis.com/arcgis/rest/services/WorldElevation3D/Terrain3D/ImageServer.
         *
         * An ArcGIS tiled elevation source.
         */
        public fun fromTerrain3dService(): ArcGISTiledElevationSource =
            ArcGISTiledElevationSource("http://elevation3d.arcgis.com/arcgis/rest/services/WorldElevation3D/Terrain3D/ImageServer")

    }

    public object Factory : ElevationSourceFactory()

    /**
     * The name of the elevation source.
     */
    public var name: String
        get() = coreElevationSource.getName()
        set(value) = coreElevationSource.setName(value)

    /**
     * The type of the elevation source.
     */
    internal val objectType: ElevationSourceType
        get() = ElevationSourceType.Factory.convertToPublic(coreElevationSource.getObjectType())

    /**
     * Indicates whether the elevation source is enabled and will be used in the scene during rendering.
     * It has no effect before the scene is loaded.
     */
    public var isEnabled: Boolean
        get() = coreElevationSource.getIsEnabled()
        set(value) = coreElevationSource.setIsEnabled(value)
}

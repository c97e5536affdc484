/*
 * Maps a core layer to its public wrapper by testing its runtime type against a fixed list and
 * handing it to that class's own Factory. Because the class is open and convertToPublic is an
 * override, a subclass can replace this mapping. A null input matches no is-check, so it falls to
 * the else branch and yields null, as does any core layer whose type is not listed.
 */
package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreArcGISTiledLayer
import com.sytenix.internal.jni.CoreArcGISVectorTiledLayer
import com.sytenix.internal.jni.CoreBingMapsLayer
import com.sytenix.internal.jni.CoreDimensionLayer
import com.sytenix.internal.jni.CoreDynamicEntityLayer
import com.sytenix.internal.jni.CoreENCLayer
import com.sytenix.internal.jni.CoreFeatureCollectionLayer
import com.sytenix.internal.jni.CoreFeatureLayer
import com.sytenix.internal.jni.CoreGroupLayer
import com.sytenix.internal.jni.CoreIntegratedMeshLayer
import com.sytenix.internal.jni.CoreKMLLayer
import com.sytenix.internal.jni.CoreLayer
import com.sytenix.internal.jni.CoreMobileBasemapLayer
import com.sytenix.internal.jni.CoreOGC3DTilesLayer
import com.sytenix.internal.jni.CoreOpenStreetMapLayer
import com.sytenix.internal.jni.CorePointCloudLayer
import com.sytenix.internal.jni.CoreRasterLayer
import com.sytenix.internal.jni.CoreServiceImageTiledLayer
import com.sytenix.internal.wrapping.ArcGISFactory

/**
 * Converts a core layer to the public layer of its type; a layer type that no public class here
 * wraps gives null, as [FeatureLayerFactory] does.
 */
internal open class LayerFactory : ArcGISFactory<CoreLayer, Layer>() {
    /**
     * Branches are is-checks tried top to bottom and the first match wins, so a core type that
     * extends another listed type must sit above it, or it would be wrapped as its parent's public
     * class. For example, a CoreRasterLayer reaches RasterLayer.Factory, and that factory's
     * result, null included, is returned unchanged; every branch passes on the chosen Factory's
     * answer as is.
     */
    override fun convertToPublic(coreObject: CoreLayer?): Layer? = when (coreObject) {
        is CoreFeatureLayer -> FeatureLayer.Factory.convertToPublic(coreObject)
        is CoreArcGISTiledLayer -> ArcGISTiledLayer.Factory.convertToPublic(coreObject)
        is CoreArcGISVectorTiledLayer -> ArcGISVectorTiledLayer.Factory.convertToPublic(coreObject)
        is CoreGroupLayer -> GroupLayer.Factory.convertToPublic(coreObject)
        is CoreFeatureCollectionLayer -> FeatureCollectionLayer.Factory.convertToPublic(coreObject)
        is CoreMobileBasemapLayer -> MobileBasemapLayer.Factory.convertToPublic(coreObject)
        is CoreRasterLayer -> RasterLayer.Factory.convertToPublic(coreObject)
        is CoreKMLLayer -> KmlLayer.Factory.convertToPublic(coreObject)
        is CoreDimensionLayer -> DimensionLayer.Factory.convertToPublic(coreObject)
        is CoreENCLayer -> EncLayer.Factory.convertToPublic(coreObject)
        is CoreBingMapsLayer -> BingMapsLayer.Factory.convertToPublic(coreObject)
        is CoreOpenStreetMapLayer -> OpenStreetMapLayer.Factory.convertToPublic(coreObject)
        is CoreServiceImageTiledLayer -> ServiceImageTiledLayer.Factory.convertToPublic(coreObject)
        is CoreIntegratedMeshLayer -> IntegratedMeshLayer.Factory.convertToPublic(coreObject)
        is CorePointCloudLayer -> PointCloudLayer.Factory.convertToPublic(coreObject)
        is CoreOGC3DTilesLayer -> Ogc3DTilesLayer.Factory.convertToPublic(coreObject)
        is CoreDynamicEntityLayer -> DynamicEntityLayer.Factory.convertToPublic(coreObject)
        else -> null
    }
}

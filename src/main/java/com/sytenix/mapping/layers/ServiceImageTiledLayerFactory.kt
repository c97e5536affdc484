/*
 * Maps a core service image tiled layer to its public wrapper by dispatching on the core object's
 * layer type. Each recognized type is cast to its specific core class and passed to that
 * subclass's own factory. ServiceImageTiledLayer.clone uses this to return its copy.
 */
package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreBingMapsLayer
import com.sytenix.internal.jni.CoreLayerType
import com.sytenix.internal.jni.CoreOpenStreetMapLayer
import com.sytenix.internal.jni.CoreServiceImageTiledLayer
import com.sytenix.internal.jni.CoreWebTiledLayer
import com.sytenix.internal.wrapping.ArcGISFactory

/**
 * Factory for [ServiceImageTiledLayer]
 */
public open class ServiceImageTiledLayerFactory :
    ArcGISFactory<CoreServiceImageTiledLayer, ServiceImageTiledLayer>() {

    override fun convertToPublic(coreObject: CoreServiceImageTiledLayer?): ServiceImageTiledLayer? {
        // A null input or any other layer type yields null rather than an exception.
        return when (coreObject?.objectType) {
            CoreLayerType.BINGMAPSLAYER ->
                BingMapsLayer.Factory.convertToPublic(coreObject as CoreBingMapsLayer)!!
            CoreLayerType.OPENSTREETMAPLAYER ->
                OpenStreetMapLayer.Factory.convertToPublic(coreObject as CoreOpenStreetMapLayer)!!
            CoreLayerType.WEBTILEDLAYER ->
                WebTiledLayer.Factory.convertToPublic(coreObject as CoreWebTiledLayer)!!
            else -> null
        }
    }
}

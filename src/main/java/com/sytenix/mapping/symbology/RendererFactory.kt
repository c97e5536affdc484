/*
 * Turns a core renderer into its public Renderer by testing the core object's runtime class and
 * delegating to the Factory of the matching renderer type. The class is open, so a subclass can
 * override this dispatch.
 */
package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreDictionaryRenderer
import com.sytenix.internal.jni.CoreHeatmapRenderer
import com.sytenix.internal.jni.CoreRenderer
import com.sytenix.internal.jni.CoreSimpleRenderer
import com.sytenix.internal.jni.CoreUniqueValueRenderer
import com.sytenix.internal.jni.CoreUnsupportedRenderer
import com.sytenix.internal.wrapping.ArcGISFactory

/**
 * Converts a core renderer to its public type, by the wrapper class of the core renderer.
 */
public open class RendererFactory : ArcGISFactory<CoreRenderer, Renderer>() {

    /**
     * Branches are tried from top to bottom and the first match wins. Null input, or a core
     * renderer class not listed, reaches else and returns null rather than throwing. For example,
     * a CoreHeatmapRenderer goes to HeatmapRenderer.Factory.
     */
    override fun convertToPublic(coreObject: CoreRenderer?): Renderer? = when (coreObject) {
        is CoreSimpleRenderer -> SimpleRenderer.Factory.convertToPublic(coreObject)
        is CoreUniqueValueRenderer -> UniqueValueRenderer.Factory.convertToPublic(coreObject)
        is CoreDictionaryRenderer -> DictionaryRenderer.Factory.convertToPublic(coreObject)
        is CoreHeatmapRenderer -> HeatmapRenderer.Factory.convertToPublic(coreObject)
        is CoreUnsupportedRenderer -> UnsupportedRenderer.Factory.convertToPublic(coreObject)
        else -> null
    }
}

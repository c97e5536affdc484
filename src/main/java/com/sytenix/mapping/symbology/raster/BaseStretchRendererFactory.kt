/*
 * Turns a core stretch renderer into its public wrapper by reading the core object's renderer type
 * and passing the object to the factory of the matching subtype. A null input gives null.
 */
package com.sytenix.mapping.symbology.raster

import com.sytenix.internal.jni.CoreBaseStretchRenderer
import com.sytenix.internal.jni.CoreRGBRenderer
import com.sytenix.internal.jni.CoreRasterRendererType
import com.sytenix.internal.jni.CoreStretchRenderer
import com.sytenix.internal.wrapping.ArcGISFactory

/**
 * Converts a [CoreBaseStretchRenderer] into the matching public [BaseStretchRenderer] subtype.
 */
public open class BaseStretchRendererFactory : ArcGISFactory<CoreBaseStretchRenderer, BaseStretchRenderer>() {

    override fun convertToPublic(coreObject: CoreBaseStretchRenderer?): BaseStretchRenderer? {
        return coreObject?.let {
            coreObject.objectType.let { coreRasterRendererType ->
                when (coreRasterRendererType) {
                    CoreRasterRendererType.RGBRENDERER -> {
                        // The cast relies on the reported type matching the core class, and the !!
                        // throws if the RGB factory returns null for this non-null object.
                        RgbRenderer.Factory.convertToPublic(it as CoreRGBRenderer)!!
                    }
                    CoreRasterRendererType.STRETCHRENDERER -> {
                        StretchRenderer.Factory.convertToPublic(it as CoreStretchRenderer)!!
                    }
                    else -> {
                        // Any renderer type other than the two handled here gives null.
                        null
                    }
                }
            }
        }
    }
}

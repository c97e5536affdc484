package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreImageAdjustmentLayer

/**
 * A layer whose image can be adjusted, such as a raster or map image layer.
 */
public sealed class ImageAdjustmentLayer(
    internal val coreImageAdjustmentLayer: CoreImageAdjustmentLayer
) : Layer(coreImageAdjustmentLayer) {

    override fun clone(): ImageAdjustmentLayer = createClone()

    /**
     * Creates a copy of this layer of its own type.
     */
    protected abstract fun createClone(): ImageAdjustmentLayer
}

package com.sytenix.mapping.view

import com.sytenix.internal.jni.CoreImageOverlay
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * An overlay of georeferenced images drawn over the layers of a [GeoView].
 */
public class ImageOverlay private constructor(internal val coreImageOverlay: CoreImageOverlay) {

    public constructor() : this(CoreImageOverlay())

    internal object Factory : WrappingFactory<CoreImageOverlay, ImageOverlay>(::ImageOverlay)
}

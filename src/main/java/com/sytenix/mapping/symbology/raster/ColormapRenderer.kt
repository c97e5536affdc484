package com.sytenix.mapping.symbology.raster

import com.sytenix.Color
import com.sytenix.internal.jni.CoreColormapRenderer
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.platformextensions.createCoreVector
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A raster renderer that renders a raster using a colormap.
 */
public class ColormapRenderer internal constructor(internal val coreColormapRenderer: CoreColormapRenderer) : RasterRenderer(coreColormapRenderer) {

    /**
     * Creates a new colormap renderer from an optional colormap.
     */
    public constructor(colormap: Colormap? = null) : this(CoreColormapRenderer(colormap?.coreColormap)) {
        // Keeps the caller's Colormap so colormap returns that instance. The colors constructor
        // stores nothing, so its colormap is converted from the core renderer on first read.
        _colormap = colormap
    }

    /**
     * Creates a new colormap renderer from a collection of colors.
     *
     * @param colors list of color values to be used in the intermediary colormap
     */
    public constructor(colors: Iterable<Color>) : this(CoreColormapRenderer(colors.createCoreVector(CoreElementType.COLOR)))

    /**
     * Null means not cached yet, whether from the constructor passing null or from no read so far.
     */
    private var _colormap: Colormap? = null


    /**
     * The colormap for the renderer.
     */
    public val colormap: Colormap?
        get() = _colormap ?: Colormap.Factory.convertToPublic(
            coreColormapRenderer.colormap
        ).also {
            // Later reads return this same instance. A null result is not cached, so each read
            // converts again.
            _colormap = it
        }

    /**
     * The factory to create a [ColormapRenderer] object from a [CoreColormapRenderer] object.
     */
    public object Factory : WrappingFactory<CoreColormapRenderer, ColormapRenderer>(::ColormapRenderer)
}

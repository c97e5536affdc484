package com.sytenix.mapping.view

import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreElement
import com.sytenix.internal.jni.CoreGraphicsOverlay
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.mapping.symbology.Renderer
import com.sytenix.mapping.view.geometryeditor.SnapSource
import com.sytenix.mapping.view.geometryeditor.SnapSourceImpl

/**
 * A collection of [Graphic]s drawn over the layers of a [GeoView].
 */
public class GraphicsOverlay private constructor(
    internal val coreGraphicsOverlay: CoreGraphicsOverlay,
    addToCache: Boolean
) : SnapSource by SnapSourceImpl(coreGraphicsOverlay) {

    init {
        if (addToCache) {
            Factory.cache(coreGraphicsOverlay, this)
        }
    }

    public constructor() : this(CoreGraphicsOverlay(), true)

    private var _graphics: MutableList<Graphic>? = null

    /**
     * The graphics of this overlay. A core overlay that has no list gives a list not tied to it,
     * as [GeoView.graphicsOverlays] does.
     */
    public val graphics: MutableList<Graphic>
        get() = _graphics ?: (coreGraphicsOverlay.graphics?.convertToPublic<Graphic>() ?: mutableListOf()).also {
            _graphics = it
        }

    /**
     * The renderer of the graphics that have no symbol of their own.
     */
    public var renderer: Renderer?
        get() = Renderer.Factory.convertToPublic(coreGraphicsOverlay.renderer)
        set(value) {
            coreGraphicsOverlay.renderer = value?.coreRenderer
        }

    internal object Factory : WrapperCachingFactory<CoreGraphicsOverlay, GraphicsOverlay>(::GraphicsOverlay)
}

/** This overlay as a [CoreElement]. */
internal val GraphicsOverlay.coreElementForGraphicsOverlay: CoreElement
    get() = CoreElement.fromGraphicsOverlay(coreGraphicsOverlay)

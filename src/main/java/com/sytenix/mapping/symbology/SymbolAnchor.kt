package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreSymbolAnchor
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Defines the placement mode and the relative or absolute position within the geometry of a [SymbolAnchor].
 */
public class SymbolAnchor internal constructor(internal val coreSymbolAnchor: CoreSymbolAnchor) {

    /**
     * Constructs a SymbolAnchor with the specified [x], [y], and [placementMode].
     *
     * @param x the x position within the geometry.
     * @param y the y position within the geometry.
     * @param placementMode the placement mode of the anchor point, indicating whether it is absolute or relative.
     */
    public constructor(x: Double, y: Double, placementMode: SymbolAnchorPlacementMode) :
            this(
                CoreSymbolAnchor(
                    x,
                    y,
                    placementMode.coreSymbolAnchorPlacementMode
                )
            )

    /**
     * The mode that the symbol anchor point is placed at in the geometry with [x] and [y].
     */
    public val placementMode: SymbolAnchorPlacementMode
        get() = SymbolAnchorPlacementMode.Factory.convertToPublic(coreSymbolAnchor.placementMode)

    /**
     * The x position within the geometry.
     */
    public val x: Double
        get() = coreSymbolAnchor.x

    /**
     * The y position within the geometry.
     */
    public val y: Double
        get() = coreSymbolAnchor.y

    /**
     * Wraps an existing CoreSymbolAnchor through the internal constructor, for anchors that come
     * from core rather than from the public x, y and mode constructor.
     */
    internal object Factory : WrappingFactory<CoreSymbolAnchor, SymbolAnchor>(::SymbolAnchor)
}

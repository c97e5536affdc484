/*
 * Wraps a core scene-marker symbol object in a public class, and every property read or write goes
 * straight through to that core object. Instances come from three routes: the secondary
 * constructor, the companion shape functions, and clone. The secondary constructor builds a core
 * object from a style, a color and three sizes, then passes it to the primary constructor. The
 * other two routes obtain a core object and hand it to Factory.convertToPublic. The primary
 * constructor's init block registers the wrapper with Factory when asked to.
 */
package com.sytenix.mapping.symbology

import com.sytenix.Color
import com.sytenix.internal.jni.CoreSimpleMarkerSceneSymbol
import com.sytenix.internal.wrapping.WrapperCachingFactory

/** A 3D symbol that can have a shape of cone, box/cube, cylinder, sphere, or diamond. */
public class SimpleMarkerSceneSymbol(
    internal val coreSimpleMarkerSceneSymbol: CoreSimpleMarkerSceneSymbol,
    addToCache: Boolean
) : MarkerSceneSymbol(coreSimpleMarkerSceneSymbol) {

    /**
     * Runs on every construction. The secondary constructor always passes addToCache = true, so
     * every symbol built from style and sizes is registered with Factory. Callers of the primary
     * constructor choose whether to register.
     */
    init {
        // cache the object if necessary
        if (addToCache) Factory.cache(coreSimpleMarkerSceneSymbol, this)
    }

    /**
     * Creates a simple marker scene symbol.
     *
     * @param style the style
     * @param color the color of the symbol. Defaults to white.
     * @param height the height
     * @param width the width
     * @param depth the depth
     * @param anchorPosition the anchor position
     */
    public constructor(
        style: SimpleMarkerSceneSymbolStyle = SimpleMarkerSceneSymbolStyle.Sphere,
        color: Color = Color.white,
        height: Double = 100.0,
        width: Double = 100.0,
        depth: Double = 100.0,
        anchorPosition: SceneSymbolAnchorPosition = SceneSymbolAnchorPosition.Bottom
    ) : this(
        coreSimpleMarkerSceneSymbol = CoreSimpleMarkerSceneSymbol(
            style.coreSimpleMarkerSceneSymbolStyle,
            color.coreColor,
            height,
            width,
            depth,
            anchorPosition.coreSceneSymbolAnchorPosition
        ),
        addToCache = true
    )

    /** Gets or sets the style of a marker scene symbol. */
    public var style: SimpleMarkerSceneSymbolStyle
        get() = SimpleMarkerSceneSymbolStyle.Factory.convertToPublic(coreSimpleMarkerSceneSymbol.style)
        set(value) {
            // Only the core enum is stored, and the getter converts it back on each read, so the
            // core object is the single holder of the style. A core value that
            // SimpleMarkerSceneSymbolStyle.Factory cannot map makes the getter throw
            // IllegalArgumentException.
            coreSimpleMarkerSceneSymbol.style = value.coreSimpleMarkerSceneSymbolStyle
        }

    /**
     * The copy is made on the core side and then wrapped, so the result is a distinct wrapper
     * around a distinct core object. The `!!` turns a null from convertToPublic into a
     * NullPointerException instead of a nullable return.
     */
    public override fun clone(): SimpleMarkerSceneSymbol {
        // The core clone is cast down to CoreSimpleMarkerSceneSymbol, and a core clone of any
        // other type would throw ClassCastException here.
        val coreSimpleMarkerSceneSymbol: CoreSimpleMarkerSceneSymbol =
            this.coreSimpleMarkerSceneSymbol.clone() as CoreSimpleMarkerSceneSymbol

        // return an instance of the wrapped public type
        return Factory.convertToPublic(coreSimpleMarkerSceneSymbol)!!
    }

    /**
     * The factory takes a reference to the primary constructor, the one taking (core object,
     * addToCache). This lets it build wrappers around existing core objects without going through
     * the default-valued secondary constructor.
     */
    internal object Factory :
        WrapperCachingFactory<CoreSimpleMarkerSceneSymbol, SimpleMarkerSceneSymbol>(::SimpleMarkerSceneSymbol)

    /**
     * Each function calls its own shape-specific core factory with the given color, sizes and
     * anchor position. The anchor position defaults to Bottom, as it does in the secondary
     * constructor. The result is then wrapped through Factory.convertToPublic, so a null result
     * throws NullPointerException at the `!!`. For example, `sphere(color, 50.0)` passes diameter
     * 50.0 and Bottom to `sphereWithColorDiameterAnchorPosition`.
     */
    public companion object {

        /**
         * Creates a cone symbol.
         */
        public fun cone(
            color: Color,
            diameter: Double,
            height: Double,
            anchorPosition: SceneSymbolAnchorPosition = SceneSymbolAnchorPosition.Bottom
        ): SimpleMarkerSceneSymbol = Factory.convertToPublic(
            CoreSimpleMarkerSceneSymbol.coneWithColorDiameterHeightAnchorPosition(
                color.coreColor,
                diameter,
                height,
                anchorPosition.coreSceneSymbolAnchorPosition
            )
        )!!

        /**
         * Creates a cube symbol.
         */
        public fun cube(
            color: Color,
            size: Double,
            anchorPosition: SceneSymbolAnchorPosition = SceneSymbolAnchorPosition.Bottom
        ): SimpleMarkerSceneSymbol = Factory.convertToPublic(
            CoreSimpleMarkerSceneSymbol.cubeWithColorSizeAnchorPosition(
                color.coreColor,
                size,
                anchorPosition.coreSceneSymbolAnchorPosition,
            )
        )!!

        /**
         * Creates a cylinder symbol.
         */
        public fun cylinder(
            color: Color,
            diameter: Double,
            height: Double,
            anchorPosition: SceneSymbolAnchorPosition = SceneSymbolAnchorPosition.Bottom
        ): SimpleMarkerSceneSymbol = Factory.convertToPublic(
            CoreSimpleMarkerSceneSymbol.cylinderWithColorDiameterHeightAnchorPosition(
                color.coreColor,
                diameter,
                height,
                anchorPosition.coreSceneSymbolAnchorPosition
            )
        )!!

        /**
         * Creates a diamond symbol.
         */
        public fun diamond(
            color: Color,
            size: Double,
            height: Double,
            anchorPosition: SceneSymbolAnchorPosition = SceneSymbolAnchorPosition.Bottom
        ): SimpleMarkerSceneSymbol = Factory.convertToPublic(
            CoreSimpleMarkerSceneSymbol.diamondWithColorSizeHeightAnchorPosition(
                color.coreColor,
                size,
                height,
                anchorPosition.coreSceneSymbolAnchorPosition
            )
        )!!

        /**
         * Creates a sphere symbol.
         */
        public fun sphere(
            color: Color,
            diameter: Double,
            anchorPosition: SceneSymbolAnchorPosition = SceneSymbolAnchorPosition.Bottom
        ): SimpleMarkerSceneSymbol = Factory.convertToPublic(
            CoreSimpleMarkerSceneSymbol.sphereWithColorDiameterAnchorPosition(
                color.coreColor,
                diameter,
                anchorPosition.coreSceneSymbolAnchorPosition
            )
        )!!

        /**
         * Creates a tetrahedron symbol.
         */
        public fun tetrahedron(
            color: Color,
            size: Double,
            height: Double,
            anchorPosition: SceneSymbolAnchorPosition = SceneSymbolAnchorPosition.Bottom
        ): SimpleMarkerSceneSymbol = Factory.convertToPublic(
            CoreSimpleMarkerSceneSymbol.tetrahedronWithColorSizeHeightAnchorPosition(
                color.coreColor,
                size,
                height,
                anchorPosition.coreSceneSymbolAnchorPosition
            )
        )!!
    }
}

package com.sytenix.mapping.symbology

import com.sytenix.Color
import com.sytenix.internal.jni.CoreMarkerSceneSymbol

/**
 * The abstract base class for marker scene symbols.
 */
public sealed class MarkerSceneSymbol(internal val coreMarkerSceneSymbol: CoreMarkerSceneSymbol) :
    Symbol(coreMarkerSceneSymbol) {

    /**
     * Dispatches on the core symbol type to build the matching concrete public subclass.
     */
    internal object Factory : MarkerSceneSymbolFactory()

    /**
     * The factory handles only model and simple marker scene symbol cores. A clone of any other
     * core type converts to null, and the !! throws NullPointerException.
     */
    public override fun clone(): MarkerSceneSymbol =
        Factory.convertToPublic(coreMarkerSceneSymbol.clone() as CoreMarkerSceneSymbol)!!

    /**
     * Anchor position, indicating where the symbol's origin is relative to the symbol's bounding box or graphic geometry.
     */
    public var anchorPosition: SceneSymbolAnchorPosition
        get() = SceneSymbolAnchorPosition.Factory.convertToPublic(coreMarkerSceneSymbol.getAnchorPosition())
        set(value) {
            // The value's core anchor position is passed to the core setter. The getter converts
            // the core value back to one of the public objects.
            coreMarkerSceneSymbol.setAnchorPosition(value.coreSceneSymbolAnchorPosition)
        }

    /**
     * The color of the symbol when rendering a shape.
     */
    public var color: Color
        get() = Color.Factory.convertToPublic(coreMarkerSceneSymbol.color)!!
        set(value) {
            coreMarkerSceneSymbol.setColor(value.coreColor)
        }

    /**
     * The depth in SceneView units.
     */
    public var depth: Double
        get() = coreMarkerSceneSymbol.depth
        set(value) {
            coreMarkerSceneSymbol.setDepth(value)
        }

    /**
     * The heading of the symbol in degrees. Rotate the symbol around the z-axis.
     * Heading defaults to the clockwise rotation from north which is aligned with the positive y-axis.
     */
    public var heading: Float
        get() = coreMarkerSceneSymbol.heading
        set(value) {
            coreMarkerSceneSymbol.setHeading(value)
        }

    /**
     * The height of the symbol in SceneView units.
     */
    public var height: Double
        get() = coreMarkerSceneSymbol.height
        set(value) {
            coreMarkerSceneSymbol.setHeight(value)
        }

    /**
     * The pitch of the symbol in degrees. Rotate the symbol around the x-axis that is pointing east.
     */
    public var pitch: Float
        get() = coreMarkerSceneSymbol.pitch
        set(value) {
            coreMarkerSceneSymbol.setPitch(value)
        }

    /**
     * The roll of the symbol in degrees. Rotate the symbol around the y-axis.
     */
    public var roll: Float
        get() = coreMarkerSceneSymbol.roll
        set(value) {
            coreMarkerSceneSymbol.setRoll(value)
        }

    /**
     * The width of the symbol in SceneView units.
     */
    public var width: Double
        get() = coreMarkerSceneSymbol.width
        set(value) {
            coreMarkerSceneSymbol.setWidth(value)
        }
}

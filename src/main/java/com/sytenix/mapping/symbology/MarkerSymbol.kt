package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreMarkerSymbol
import com.sytenix.internal.jni.CorePictureMarkerSymbol
import com.sytenix.internal.jni.CoreSimpleMarkerSymbol
import com.sytenix.internal.jni.CoreTextSymbol
import com.sytenix.internal.wrapping.ArcGISFactory

/**
 * A symbol for point geometries, with an angle and offsets relative to the point.
 */
public sealed class MarkerSymbol(internal val coreMarkerSymbol: CoreMarkerSymbol) : Symbol(coreMarkerSymbol) {

    /** The angle of the symbol in degrees. */
    public var angle: Float
        get() = coreMarkerSymbol.angle
        set(value) {
            coreMarkerSymbol.angle = value
        }

    /** Whether the angle is relative to the map or to the screen. */
    public var angleAlignment: SymbolAngleAlignment
        get() = SymbolAngleAlignment.Factory.convertToPublic(coreMarkerSymbol.angleAlignment)
        set(value) {
            coreMarkerSymbol.angleAlignment = value.coreSymbolAngleAlignment
        }

    /** The x offset of the leader (callout) point. */
    public var leaderOffsetX: Float
        get() = coreMarkerSymbol.leaderOffsetX
        set(value) {
            coreMarkerSymbol.leaderOffsetX = value
        }

    /** The y offset of the leader (callout) point. */
    public var leaderOffsetY: Float
        get() = coreMarkerSymbol.leaderOffsetY
        set(value) {
            coreMarkerSymbol.leaderOffsetY = value
        }

    /** The x offset of the symbol from the point. */
    public var offsetX: Float
        get() = coreMarkerSymbol.offsetX
        set(value) {
            coreMarkerSymbol.offsetX = value
        }

    /** The y offset of the symbol from the point. */
    public var offsetY: Float
        get() = coreMarkerSymbol.offsetY
        set(value) {
            coreMarkerSymbol.offsetY = value
        }

    internal object Factory : ArcGISFactory<CoreMarkerSymbol, MarkerSymbol>() {
        override fun convertToPublic(coreObject: CoreMarkerSymbol?): MarkerSymbol? = when (coreObject) {
            is CoreSimpleMarkerSymbol -> SimpleMarkerSymbol.Factory.convertToPublic(coreObject)
            is CorePictureMarkerSymbol -> PictureMarkerSymbol.Factory.convertToPublic(coreObject)
            is CoreTextSymbol -> TextSymbol.Factory.convertToPublic(coreObject)
            else -> null
        }
    }
}

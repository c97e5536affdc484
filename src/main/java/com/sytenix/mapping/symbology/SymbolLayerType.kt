/*
 * Translates native symbol layer kind values into a closed set of singleton objects and back.
 * Factory.convertToPublic picks the object for a native value, and each object keeps that value in
 * coreSymbolLayerType, so the two directions stay paired one to one for the twelve objects here.
 * Only six objects are public; the rest are internal, yet convertToPublic can still hand them out
 * typed as SymbolLayerType.
 */
package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreSymbolLayerType

/**
 * With the constructor private, no instances exist beyond the nested objects, so each kind can be
 * compared by identity.
 */
public sealed class SymbolLayerType private constructor(
    internal val coreSymbolLayerType: CoreSymbolLayerType
) {
    public object Factory {
        /**
         * Matches by enum value, for example MARKERSYMBOLLAYER yields MarkerSymbolLayer; any value
         * without a branch reaches else and throws IllegalArgumentException, so a new native value
         * needs both a new object and a new branch.
         */
        fun convertToPublic(coreSymbolLayerType: CoreSymbolLayerType): SymbolLayerType {
            return when (coreSymbolLayerType) {
                CoreSymbolLayerType.UNKNOWN -> Unknown
                CoreSymbolLayerType.SYMBOLLAYER -> SymbolLayer
                CoreSymbolLayerType.MARKERSYMBOLLAYER -> MarkerSymbolLayer
                CoreSymbolLayerType.VECTORMARKERSYMBOLLAYER -> VectorMarkerSymbolLayer
                CoreSymbolLayerType.STROKESYMBOLLAYER -> StrokeSymbolLayer
                CoreSymbolLayerType.SOLIDSTROKESYMBOLLAYER -> SolidStrokeSymbolLayer
                CoreSymbolLayerType.PICTUREMARKERSYMBOLLAYER -> PictureMarkerSymbolLayer
                CoreSymbolLayerType.FILLSYMBOLLAYER -> FillSymbolLayer
                CoreSymbolLayerType.SOLIDFILLSYMBOLLAYER -> SolidFillSymbolLayer
                CoreSymbolLayerType.PICTUREFILLSYMBOLLAYER -> PictureFillSymbolLayer
                CoreSymbolLayerType.HATCHFILLSYMBOLLAYER -> HatchFillSymbolLayer
                CoreSymbolLayerType.MATERIALFILLSYMBOLLAYER -> MaterialFillSymbolLayer
                else -> throw IllegalArgumentException("Could not convert internal CoreSymbolLayerType enum value to public type.")
            }
        }
    }

    internal object Unknown : SymbolLayerType(CoreSymbolLayerType.UNKNOWN)

    internal object SymbolLayer : SymbolLayerType(CoreSymbolLayerType.SYMBOLLAYER)

    public object MarkerSymbolLayer : SymbolLayerType(CoreSymbolLayerType.MARKERSYMBOLLAYER)
    internal object VectorMarkerSymbolLayer :
        SymbolLayerType(CoreSymbolLayerType.VECTORMARKERSYMBOLLAYER)

    internal object StrokeSymbolLayer : SymbolLayerType(CoreSymbolLayerType.STROKESYMBOLLAYER)

    internal object SolidStrokeSymbolLayer :
        SymbolLayerType(CoreSymbolLayerType.SOLIDSTROKESYMBOLLAYER)

    public object PictureMarkerSymbolLayer :
        SymbolLayerType(CoreSymbolLayerType.PICTUREMARKERSYMBOLLAYER)

    public object FillSymbolLayer : SymbolLayerType(CoreSymbolLayerType.FILLSYMBOLLAYER)

    internal object SolidFillSymbolLayer : SymbolLayerType(CoreSymbolLayerType.SOLIDFILLSYMBOLLAYER)

    public object PictureFillSymbolLayer :
        SymbolLayerType(CoreSymbolLayerType.PICTUREFILLSYMBOLLAYER)

    public object HatchFillSymbolLayer : SymbolLayerType(CoreSymbolLayerType.HATCHFILLSYMBOLLAYER)

    public object MaterialFillSymbolLayer :
        SymbolLayerType(CoreSymbolLayerType.MATERIALFILLSYMBOLLAYER)

}

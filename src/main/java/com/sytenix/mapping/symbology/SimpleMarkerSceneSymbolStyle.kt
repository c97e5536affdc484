package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreSimpleMarkerSceneSymbolStyle

/** The style of the symbol. */
public sealed class SimpleMarkerSceneSymbolStyle(internal val coreSimpleMarkerSceneSymbolStyle: CoreSimpleMarkerSceneSymbolStyle) {
    /** The symbol is drawn as a cone. */
    public object Cone : SimpleMarkerSceneSymbolStyle(CoreSimpleMarkerSceneSymbolStyle.CONE)

    /** The symbol is drawn as a box. */
    public object Cube : SimpleMarkerSceneSymbolStyle(CoreSimpleMarkerSceneSymbolStyle.CUBE)

    /** The symbol is drawn as a cylinder. */
    public object Cylinder : SimpleMarkerSceneSymbolStyle(CoreSimpleMarkerSceneSymbolStyle.CYLINDER)

    /** The symbol is drawn as a diamond. */
    public object Diamond : SimpleMarkerSceneSymbolStyle(CoreSimpleMarkerSceneSymbolStyle.DIAMOND)

    /** The symbol is drawn as a sphere. */
    public object Sphere : SimpleMarkerSceneSymbolStyle(CoreSimpleMarkerSceneSymbolStyle.SPHERE)

    /** The symbol is drawn as a tetrahedron. */
    public object Tetrahedron : SimpleMarkerSceneSymbolStyle(CoreSimpleMarkerSceneSymbolStyle.TETRAHEDRON)

    /**
     * Turns a core style read from a symbol into the matching singleton.
     * SimpleMarkerSceneSymbol.style depends on this for every read.
     */
    internal object Factory {
        fun convertToPublic(coreSimpleMarkerSceneSymbolStyle: CoreSimpleMarkerSceneSymbolStyle): SimpleMarkerSceneSymbolStyle {
            // There is one branch per public object. A style added to the sealed class without a
            // branch here makes reading it back throw IllegalArgumentException, as does any other
            // unmapped core value.
            return when (coreSimpleMarkerSceneSymbolStyle) {
                CoreSimpleMarkerSceneSymbolStyle.CONE -> Cone
                CoreSimpleMarkerSceneSymbolStyle.CUBE -> Cube
                CoreSimpleMarkerSceneSymbolStyle.CYLINDER -> Cylinder
                CoreSimpleMarkerSceneSymbolStyle.DIAMOND -> Diamond
                CoreSimpleMarkerSceneSymbolStyle.SPHERE -> Sphere
                CoreSimpleMarkerSceneSymbolStyle.TETRAHEDRON -> Tetrahedron
                else -> throw IllegalArgumentException("Could not convert internal CoreSimpleMarkerSceneSymbolStyle enum value to public type.")
            }
        }
    }
}

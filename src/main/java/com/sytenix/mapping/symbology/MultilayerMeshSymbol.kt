package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreMultilayerMeshSymbol
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * A multilayer mesh symbol used to define how a scene geometry with a mesh geometry type is rendered in a scene.
 */
public class MultilayerMeshSymbol internal constructor(
    internal val coreMultilayerMeshSymbol: CoreMultilayerMeshSymbol,
    addToCache: Boolean
) : MultilayerSymbol(coreMultilayerMeshSymbol) {

    /**
     * The public constructor passes true; only wrappers created with true are registered here.
     */
    init {
        if (addToCache) {
            Factory.cache(coreMultilayerMeshSymbol, this)
        }
    }

    /**
     * Creates a MultilayerMeshSymbol from a [MaterialFillSymbolLayer]
     */
    public constructor(symbolLayer: MaterialFillSymbolLayer) :
            this(
                coreMultilayerMeshSymbol = CoreMultilayerMeshSymbol(symbolLayer.coreMaterialFillSymbolLayer),
                addToCache = true
            )


    /**
     * Creates a copy of this MultilayerMeshSymbol.
     */
    override fun clone(): MultilayerMeshSymbol = Factory.convertToPublic(
        coreMultilayerMeshSymbol.clone() as CoreMultilayerMeshSymbol
    )!!

    /**
     * Internal, unlike the other symbol factories here, so only this module can convert core mesh
     * symbols.
     */
    internal object Factory : WrapperCachingFactory<CoreMultilayerMeshSymbol, MultilayerMeshSymbol>(::MultilayerMeshSymbol)
}

package com.sytenix.mapping.symbology

import com.sytenix.Loadable
import com.sytenix.LoadableImplWithCore
import com.sytenix.internal.jni.CoreModelSceneSymbol
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * A model scene symbol for scenes.
 *
 * @param coreModelSceneSymbol CoreModelSceneSymbol
 * @param addToCache whether this wrapper is registered in the [Factory] cache
 */
public class ModelSceneSymbol internal constructor(
    internal val coreModelSceneSymbol: CoreModelSceneSymbol,
    addToCache: Boolean
) : MarkerSceneSymbol(coreModelSceneSymbol), Loadable by LoadableImplWithCore(coreModelSceneSymbol) {

    /**
     * Both public constructors pass true, so every symbol built from a URI is registered against
     * its new core object.
     */
    init {
        if (addToCache) {
            // Caching links the core object to this wrapper, so the Factory can hand back this
            // same instance for that core.
            Factory.cache(coreModelSceneSymbol, this)
        }
    }

    /**
     * A model scene symbol which represents a 3D model. The model is specified by its [uri].
     *
     * @param uri the URI of the model
     */
    public constructor(uri: String) :
            this(coreModelSceneSymbol = CoreModelSceneSymbol(uri), addToCache = true)

    /**
     * A model scene symbol which represents a 3D model. The model is specified by its [uri] and [scale].
     *
     * @param uri the uri of the model
     * @param scale the scale
     */
    public constructor(uri: String, scale: Float) :
            this(coreModelSceneSymbol = CoreModelSceneSymbol(uri, scale), addToCache = true)

    /**
     * Units of size of this symbol.
     */
    public var symbolSizeUnits: SymbolSizeUnits
        get() = SymbolSizeUnits.Factory.convertToPublic(coreModelSceneSymbol.symbolSizeUnits)
        set(value) {
            // Stores the core enum; the getter converts it back through the SymbolSizeUnits
            // Factory.
            coreModelSceneSymbol.symbolSizeUnits = value.coreSymbolSizeUnits
        }

    /**
     * The URI to the model.
     */
    public val uri: String
        get() = coreModelSceneSymbol.uri

    /**
     * Creates a copy of this ModelSceneSymbol.
     */
    override fun clone(): ModelSceneSymbol =
        Factory.convertToPublic(coreModelSceneSymbol.clone() as CoreModelSceneSymbol)!!

    /**
     * Built from the internal (core, addToCache) constructor; clone relies on convertToPublic
     * returning non-null.
     */
    public object Factory : WrapperCachingFactory<CoreModelSceneSymbol, ModelSceneSymbol>(::ModelSceneSymbol)
}

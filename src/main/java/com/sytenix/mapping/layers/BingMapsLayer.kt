package com.sytenix.mapping.layers

import com.sytenix.internal.androidextensions.determineCultureWithNewIso
import com.sytenix.internal.jni.CoreBingMapsLayer
import com.sytenix.internal.jni.CorePortalCreatedCallbackListener
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.portal.Portal
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import java.util.Locale

/**
 * A tiled layer that accesses Bing Maps data given a Bing Maps service key or a portal,
 * and a style (road, aerial, or hybrid). ArcGIS Maps SDK offers access to road (street) data,
 * aerial, and hybrid Bing imagery.
 */
public class BingMapsLayer internal constructor(
    internal val coreBingMapsLayer: CoreBingMapsLayer,
    addToCache: Boolean
) : ServiceImageTiledLayer(coreBingMapsLayer) {

    /** The locale for Bing Maps. */
    private var _locale: Locale? = null

    /**
     * The buffer is effectively unbounded, so tryEmit from the non-suspending callback never fails
     * to queue a portal. There is no replay, so a collector that subscribes after an emission does
     * not see it.
     */
    private val _keyPortalCreated = MutableSharedFlow<Portal>(
        extraBufferCapacity = Int.MAX_VALUE,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    /** The internal portal for the [BingMapsLayer]. */
    private var _portal: Portal? = null

    /** Instance of the [CorePortalCreatedCallbackListener] listener required for the [keyPortalCreated]. */
    private val keyPortalCreatedCallbackListener =
        CorePortalCreatedCallbackListener { corePortal -> _keyPortalCreated.tryEmit(Portal.Factory.convertToPublic(corePortal)!!) }

    /**
     * Property initializers run first, in declaration order, so the flow and the listener already
     * exist when the callback is registered here.
     */
    init {
        // This registers the instance so that converting the same core layer through Factory can
        // give back this wrapper.
        if (addToCache) Factory.cache(coreBingMapsLayer, this)

        // register the keyPortalCreated callback
        coreBingMapsLayer.keyPortalCreatedCallback = keyPortalCreatedCallbackListener
    }

    /** A Bing Maps service key. */
    public var key: String
        get() = coreBingMapsLayer.key
        set(value) { coreBingMapsLayer.key = value }

    /**
     * The [Locale] for Bing Maps. */
    public var locale: Locale
        get() = _locale ?: Locale(coreBingMapsLayer.culture).also { _locale = it }
        set(value) {
            // The caller's Locale is kept so that the getter returns it as set, not one rebuilt
            // from the culture string.
            _locale = value
            // The core layer stores a culture string derived from the locale, not the Locale
            // itself.
            coreBingMapsLayer.culture = value.determineCultureWithNewIso()
        }

    /**A portal from which the key was obtained. */
    public val portal: Portal? get() =
        _portal ?: Portal.Factory.convertToPublic(coreBingMapsLayer.portal).also { _portal = it }

    /** Emits each portal that the core layer reports through its key portal created callback.
     */
    internal val keyPortalCreated: Flow<Portal> = _keyPortalCreated.asSharedFlow()

    /** The style of the Bing Maps data. */
    public val style: BingMapsLayerStyle get() = BingMapsLayerStyle.Factory.convertToPublic(coreBingMapsLayer.style)

    /**
     * Initializes a new [BingMapsLayer] with the specified [portal] and [style].
     *
     * @param[portal]: the portal to be used for getting Bing Maps key
     * @param[style]: one of the supported [BingMapsLayerStyle]
     */
    public constructor(
        portal: Portal,
        style: BingMapsLayerStyle
    ): this(CoreBingMapsLayer(portal.corePortal, style.coreBingMapsLayerStyle), true) {
        // The getter then returns this portal without converting the core portal.
        _portal = portal
    }

    /**
     * Initializes a new instance of [BingMapsLayer] with the specified [BingMapsLayer.key]
     * and [style].
     *
     * @param[bingMapsKey]: a valid Bing Maps key
     * @param[style]: one of the supported [BingMapsLayerStyle]
     */
    public constructor(
        bingMapsKey: String,
        style: BingMapsLayerStyle
    ): this(CoreBingMapsLayer(bingMapsKey, style.coreBingMapsLayerStyle), true)

    @Suppress("UNCHECKED_CAST")
    public override fun clone(): BingMapsLayer {
        // The core clone is typed as the base core layer and is narrowed here. It throws
        // ClassCastException if the clone is some other type.
        val coreLayer = this.coreBingMapsLayer.clone() as CoreBingMapsLayer
        // The `!!` throws if the factory yields no wrapper for the clone.
        return Factory.convertToPublic(coreLayer)!!
    }

    /**
     * Wrappers are built through the internal constructor. The public constructors pass true, so
     * their instances enter this cache.
     */
    public object Factory: WrapperCachingFactory<CoreBingMapsLayer, BingMapsLayer>(
        ::BingMapsLayer
    )
}

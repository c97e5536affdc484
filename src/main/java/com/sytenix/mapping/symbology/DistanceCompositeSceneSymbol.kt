package com.sytenix.mapping.symbology

import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreDistanceCompositeSceneSymbol
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * Composite symbol used for drawing a graphic with different representations based on
 * the camera distance when viewed in a Scene. This symbol can only be used with
 * [GraphicsOverlay]s attached to [SceneView]s.
 *
 * @see [Symbol]
 */
public class DistanceCompositeSceneSymbol internal constructor(
    internal val coreDistanceCompositeSceneSymbol: CoreDistanceCompositeSceneSymbol,
    addToCache: Boolean
) : Symbol(coreDistanceCompositeSceneSymbol) {

    /**
     * Empty constructor
     */
    public constructor() : this(
        coreDistanceCompositeSceneSymbol = CoreDistanceCompositeSceneSymbol(),
        addToCache = true
    )

    /**
     * Built once from the core ranges on first access, then reused for all later reads.
     */
    private lateinit var _ranges: MutableListImpl<DistanceSymbolRange>

    init {
        // The public constructor passes true, which registers this wrapper in Factory's cache for
        // its new core object. Factory supplies the flag itself for wrappers it creates.
        if (addToCache) Factory.cache(coreDistanceCompositeSceneSymbol, this)
    }

    /**
     * The symbol ranges visible only when the camera falls within the range. When
     * the camera changes, the symbol drawn will reflect the range within which the
     * camera resides. Ranges cannot overlap. Ranges are open ended
     * meaning a min distance of 5 and max distance of 10 includes the range [5, 10). The
     * symbol related to that range would be visible for distances 5 <= distance < 10.
     * For ranges like [Double.NEGATIVE_INFINITY, 10), use the object's negative infinity value.
     * Same with a range like [10, Double.POSITIVE_INFINITY) or any range with infinity; use
     * the object's positive infinity value as the value (or negative for negative infinity).
     * The unit of measurement defines whether the range should be interpreted as meters, miles, feet, etc.
     */
    public val ranges: List<DistanceSymbolRange>
        get() {
            // The same list instance is returned on every read after the first.
            if (!::_ranges.isInitialized) {
                _ranges = coreDistanceCompositeSceneSymbol.ranges.convertToPublic()
            }
            return _ranges
        }

    /**
     * Clones this DistanceCompositeSceneSymbol.
     */
    override fun clone(): DistanceCompositeSceneSymbol =
        Factory.convertToPublic(coreDistanceCompositeSceneSymbol.clone() as CoreDistanceCompositeSceneSymbol)!!

    /**
     * A caching factory, unlike the plain WrappingFactory used by DistanceSymbolRange and
     * DictionarySymbolStyle.
     */
    internal object Factory :
        WrapperCachingFactory<CoreDistanceCompositeSceneSymbol, DistanceCompositeSceneSymbol>(
            ::DistanceCompositeSceneSymbol
        )
}

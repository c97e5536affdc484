package com.sytenix.tasks.offlinemaptask

import com.sytenix.data.ServiceFeatureTable
import com.sytenix.internal.jni.CoreOfflineMapParametersKey
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.mapping.layers.Layer
import com.sytenix.utilitynetworks.UtilityNetwork

/**
 * Identifies a layer, service feature table or utility network whose offline map parameters
 * can be included in and/or configured for an offline map job.
 *
 * @see OfflineMapSyncJob
 */
public class OfflineMapParametersKey internal constructor(
    internal val coreOfflineMapParametersKey: CoreOfflineMapParametersKey,
    addToCache: Boolean
) {

    /**
     * Public constructors pass true, so Factory can map this core key back to this wrapper instead
     * of building a new one.
     */
    init {
        if (addToCache) {
            Factory.cache(coreOfflineMapParametersKey, this)
        }
    }

    /**
     * Creates an OfflineMapParametersKey for the given [layer].
     */
    public constructor(layer: Layer) : this(CoreOfflineMapParametersKey(layer.coreLayer), true)

    /**
     * Creates an OfflineMapParametersKey for the given [table].
     */
    public constructor(table: ServiceFeatureTable) : this(CoreOfflineMapParametersKey(table.coreServiceFeatureTable), true)

    /**
     * Creates an OfflineMapParametersKey for the given [utilityNetwork].
     */
    public constructor(utilityNetwork: UtilityNetwork) : this(
        CoreOfflineMapParametersKey(
            utilityNetwork.coreUtilityNetwork
        ), true
    )

    /**
     * Creates a copy of this OfflineMapParametersKey.
     */
    public fun clone(): OfflineMapParametersKey {
        // The clone is a new core key, so it gets its own wrapper; the non-null assertion throws
        // if Factory returns null.
        return Factory.convertToPublic(coreOfflineMapParametersKey.clone())!!
    }

    /**
     * Returns true if this is equal to [other]. Otherwise returns false.
     */
    override fun equals(other: Any?): Boolean {
        // Equality comes from the core keys, not wrapper identity, so separate wrappers of equal
        // core keys compare equal.
        return if (other is OfflineMapParametersKey) {
            coreOfflineMapParametersKey == other.coreOfflineMapParametersKey
        } else false
    }

    /**
     * The service URL of this key.
     */
    public val serviceUrl: String get() = coreOfflineMapParametersKey.serviceURL

    /**
     * The type of offline map parameters this key represents.
     */
    public val type: OfflineMapParametersType
        get() = OfflineMapParametersType.Factory.convertToPublic(coreOfflineMapParametersKey.type)

    /**
     * Gets a hash code of the offline map parameter key.
     */
    override fun hashCode(): Int = coreOfflineMapParametersKey.hash().toInt()

    /**
     * hashCode above uses the core hash, which keeps it consistent with equals for keys used in
     * maps or sets.
     */
    internal object Factory :
        WrapperCachingFactory<CoreOfflineMapParametersKey, OfflineMapParametersKey>(
            ::OfflineMapParametersKey
        )
}

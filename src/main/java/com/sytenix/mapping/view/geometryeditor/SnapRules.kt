package com.sytenix.mapping.view.geometryeditor

import com.sytenix.data.FeatureTable
import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.jni.CoreSnapRules
import com.sytenix.internal.platformextensions.createCoreDictionary
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.utilitynetworks.UtilityAssetType
import com.sytenix.utilitynetworks.UtilityNetwork
import java.util.concurrent.CancellationException

/**
 * The SnapRules class defines snapping behavior between snap sources.
 */
public class SnapRules(internal val coreSnapRules: CoreSnapRules) {

    /**
     * Both factories are suspending and report failures through Result, not by throwing, except
     * for coroutine cancellation.
     */
    public companion object {
        /**
         * Creates a [SnapRules] for the given [utilityNetwork] and [assetType].
         * Cancellation is rethrown rather than returned as a failure.
         *
         * @param utilityNetwork the utility network.
         * @param assetType the asset type to create snap rules for.
         * @return a Result containing the [SnapRules] instance on success or an exception on failure.
         */
        public suspend fun create(utilityNetwork: UtilityNetwork, assetType: UtilityAssetType): Result<SnapRules> = runCatching {
            val coreFuture = CoreSnapRules.createFromAssetTypeAsync(
                utilityNetwork.coreUtilityNetwork, assetType.coreUtilityAssetType
            )
            val coreTaskWrapper = CoreTaskWrapper.Factory.convertToPublic(coreFuture)!!
            // Suspends until the core task finishes, then wraps the result. A null result makes
            // `!!` throw, and runCatching turns that into a failed Result. runCatching also
            // catches CancellationException, so onFailure rethrows it to let cancellation reach
            // the caller.
            coreTaskWrapper.await { element -> Factory.convertToPublic(element.valueAsSnapRules)!! }
        }.onFailure { if (it is CancellationException) throw it }

        /**
         * Creates a [SnapRules] for the given [utilityNetwork], [featureTable] and [attributes].
         * Cancellation is rethrown rather than returned as a failure.
         *
         * @param utilityNetwork the utility network.
         * @param featureTable the feature table.
         * @param attributes the attributes.
         * @return a Result containing the [SnapRules] instance on success or an exception on failure.
         */
        public suspend fun create(utilityNetwork: UtilityNetwork, featureTable: FeatureTable, attributes: Map<String, Any>): Result<SnapRules> = runCatching {
            // Keys are passed as strings and values as variants, so each map value must convert to
            // a variant.
            val coreFuture = CoreSnapRules.createFromAttributesAsync(utilityNetwork.coreUtilityNetwork, featureTable.coreFeatureTable, attributes.createCoreDictionary(CoreElementType.STRING, CoreElementType.VARIANT))
            val coreTaskWrapper = CoreTaskWrapper.Factory.convertToPublic(coreFuture)!!
            coreTaskWrapper.await { element -> Factory.convertToPublic(element.valueAsSnapRules)!! }
        }.onFailure { if (it is CancellationException) throw it }
    }

    /**
     * Gets a [SnapRuleBehavior] for a given [SnapSource].
     *
     * @param source The source property for which to get snap rule behavior.
     * @return The [SnapRuleBehavior] for the given source.
     */
    public fun getRuleBehavior(source: SnapSource): SnapRuleBehavior {
        // The source is passed as its core element, and the core behavior is mapped back. An
        // unmapped value throws IllegalArgumentException.
        return SnapRuleBehavior.Factory.convertToPublic(coreSnapRules.getRuleBehavior(source.coreElement))
    }

    internal object Factory : WrappingFactory<CoreSnapRules, SnapRules>(::SnapRules)
}

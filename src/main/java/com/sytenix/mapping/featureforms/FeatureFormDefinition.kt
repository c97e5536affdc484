package com.sytenix.mapping.featureforms

import com.sytenix.internal.jni.CoreFeatureFormDefinition
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.io.JsonSerializable
import com.sytenix.io.JsonSerializableImpl

/**
 * A feature form definition defines a form for a feature. It can be serialized using [toJson] and
 * created from JSON using [FeatureFormDefinition.fromJsonOrNull].
 */
public class FeatureFormDefinition internal constructor(
    internal val coreFeatureFormDefinition: CoreFeatureFormDefinition,
    addToCache: Boolean) : JsonSerializable by JsonSerializableImpl(coreFeatureFormDefinition) {

    /**
     * Only wrappers created with addToCache are registered in the Factory cache under their core
     * definition.
     */
    init {
        // cache if necessary
        if (addToCache) Factory.cache(coreFeatureFormDefinition, this)
    }

    /**
     * Returns the description of the Form Definition.
     */
    public val description: String
        get() = coreFeatureFormDefinition.description

    /**
     * Returns the title of the Form Definition.
     */
    public val title: String
        get() = coreFeatureFormDefinition.title

    public companion object {
        /**
         * Creates a FeatureFormDefinition from a JSON string.
         *
         * @param json The JSON string.
         * @return A FeatureFormDefinition instance or null
         */
        public fun fromJsonOrNull(json: String): FeatureFormDefinition? =
            try {
                // Any throwable, including a JSON parse failure, becomes a null result instead of
                // propagating.
                Factory.convertToPublic(CoreFeatureFormDefinition.fromJSON(json))
            } catch (e: Throwable) {
                null
            }
    }

    /**
     * Factory to help create FeatureFormDefinition instances.
     */
    internal object Factory : WrapperCachingFactory<CoreFeatureFormDefinition, FeatureFormDefinition>(::FeatureFormDefinition)
}

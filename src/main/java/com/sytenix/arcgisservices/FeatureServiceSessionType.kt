/*
 * Maps core feature service session types to public singletons; Transient is the one named value,
 * and the factory converts back from the core enum.
 */
package com.sytenix.arcgisservices

import com.sytenix.internal.jni.CoreFeatureServiceSessionType

/**
 * The FeatureServiceSessionType values that the SDK code names; each wraps its core value.
 */
public sealed class FeatureServiceSessionType(internal val coreFeatureServiceSessionType: CoreFeatureServiceSessionType) {

    /**
     * A singleton wrapping TRANSIENT, so every conversion of that value returns this same
     * instance.
     */
    public object Transient : FeatureServiceSessionType(CoreFeatureServiceSessionType.TRANSIENT)

    internal object Factory {
        /**
         * Any core value besides TRANSIENT throws IllegalArgumentException.
         */
        fun convertToPublic(coreFeatureServiceSessionType: CoreFeatureServiceSessionType): FeatureServiceSessionType = when (coreFeatureServiceSessionType) {
            CoreFeatureServiceSessionType.TRANSIENT -> Transient
            else -> throw IllegalArgumentException("Could not convert internal CoreFeatureServiceSessionType enum value to public type.")
        }
    }
}

package com.sytenix.mapping.reduction

import com.sytenix.internal.jni.CoreAggregateStatisticType

/**
 * The AggregateStatisticType values that the SDK code names; each wraps its core value.
 */
public sealed class AggregateStatisticType(internal val coreAggregateStatisticType: CoreAggregateStatisticType) {

    internal object Factory {
        fun convertToPublic(coreAggregateStatisticType: CoreAggregateStatisticType): AggregateStatisticType = when (coreAggregateStatisticType) {
            else -> throw IllegalArgumentException("Could not convert internal CoreAggregateStatisticType enum value to public type.")
        }
    }
}

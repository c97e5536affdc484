package com.sytenix.portal

import com.sytenix.internal.io.InstantMillisecondsSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.time.Instant

/**
 * Summary subscription license information for a [Portal].
 *
 * @property expiryDate The license expiration date, serialized as milliseconds.
 * @property state The [SubscriptionState] object that describes the state of the subscription.
 */
@Serializable
public data class SubscriptionInfo
    /**
     * A missing "expDate" fails decoding because it has no default. A missing state decodes as
     * Unknown instead of failing.
     */
    public constructor(
        @Serializable(with = InstantMillisecondsSerializer::class)
        @SerialName("expDate")
        public val expiryDate: Instant,
        @Serializable(with = SubscriptionStateSerializer::class)
        public val state: SubscriptionState = SubscriptionState.Unknown("")
    )

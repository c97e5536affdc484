package com.sytenix.portal

import com.sytenix.internal.io.SealedClassStringDecoderWithUnknownEncoding
import com.sytenix.internal.io.UnknownStringEncodable
import kotlinx.serialization.Serializable
import kotlin.reflect.KClass

/**
 * Describes the state of the subscription used by a [SubscriptionInfo].
 */
@Serializable(with = SubscriptionStateSerializer::class)
public sealed class SubscriptionState(override val encoding: String) : UnknownStringEncodable {
    /**
     * The state is active.
     */
    public object Active : SubscriptionState("active")

    /**
     * The state is canceled.
     */
    public object Canceled : SubscriptionState("cancelled")

    /**
     * The state is deleted.
     */
    public object Deleted : SubscriptionState("deleted")
    /**
     * The state is expired.
     */
    public object Expired : SubscriptionState("expired")

    /**
     * The state is restricted.
     */
    public object Restricted : SubscriptionState("restricted")

    /**
     * The state is suspended.
     */
    public object Suspended : SubscriptionState("suspended")

    /**
     * The state is unknown.
     *
     * @param unknownState The encoding of the unrecognized subscription state.
     */
    public class Unknown(public val unknownState: String) : SubscriptionState(unknownState)

    /**
     * Decodes [SubscriptionState] values from their string encodings.
     */
    public companion object : SealedClassStringDecoderWithUnknownEncoding<SubscriptionState>() {
        /**
         * This map is rebuilt by reflection on every access. Only object subclasses have an
         * objectInstance, so Unknown is left out. Keys are wire encodings, so "cancelled" maps to
         * Canceled. If two objects shared an encoding, only the last would remain.
         */
        override val decoder: Map<String, SubscriptionState>
            get() = SubscriptionState::class
                .sealedSubclasses
                .mapNotNull(KClass<out SubscriptionState>::objectInstance)
                .associateBy { subscriptionState ->
                    subscriptionState.encoding
                }

        /**
         * Keeps the unrecognized string as the encoding, so the value encodes back to the same
         * string.
         */
        override fun unknownCase(unknownEncoding: String): SubscriptionState = Unknown(unknownEncoding)
    }
}

package com.sytenix.portal

import com.sytenix.internal.io.SealedClassStringDecoder
import com.sytenix.internal.io.StringEncodable
import kotlinx.serialization.KSerializer

/**
 * The direction of the relationship between [PortalItem]s.
 */
public
/**
 * Each encoding is the exact lowercase word, "forward" or "reverse", and decoding is a
 * case-sensitive map lookup, so "Forward" would not match.
 */
sealed class PortalItemRelationshipDirection(override val encoding: String) : StringEncodable {
    /**
     * Only the object subclasses appear in decoder, so a new direction must be declared as an
     * object.
     */
    public companion object : SealedClassStringDecoder<PortalItemRelationshipDirection>() {
        // Built on each access from the object instances among the sealed subclasses, keyed by encoding.
        public override val decoder: Map<String, PortalItemRelationshipDirection>
            get() = PortalItemRelationshipDirection::class.sealedSubclasses
                .mapNotNull { it.objectInstance }
                .associateBy { it.encoding }

        /**
         * Returns [KSerializer] for supplied [PortalItemRelationshipDirection] class.
         */
        public fun serializer(): KSerializer<PortalItemRelationshipDirection> = PortalItemRelationshipDirectionSerializer
    }

    /**
     * Direction of the relationship that goes from the origin item to the related item.
     */
    object Forward : PortalItemRelationshipDirection("forward")

    /**
     * Direction of the relationship that goes from the related item to the origin item.
     */
    object Reverse : PortalItemRelationshipDirection("reverse")
}

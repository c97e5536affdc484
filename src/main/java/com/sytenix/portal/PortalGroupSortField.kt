package com.sytenix.portal

import com.sytenix.internal.io.SealedClassStringDecoderWithUnknownEncoding
import com.sytenix.internal.io.UnknownStringEncodable
import kotlinx.serialization.KSerializer

/**
 * Specifies what portal item property to use for sorting portal group search results.
 *
 */
public sealed class PortalGroupSortField(public override val encoding: String) : UnknownStringEncodable {
    /**
     * Sort portal group search results using portal items' created date.
     *
     */
    public object Created : PortalGroupSortField("created")

    /** Sort portal group search results using portal items' modified date.
     *
     */
    public object Modified : PortalGroupSortField("modified")

    /**
     * Sort portal group search results using portal users' username.
     *
     */
    public object Owner : PortalGroupSortField("owner")

    /**
     * Sort portal group search results using portal items' title.
     *
     */
    public object Title : PortalGroupSortField("title")
    /** Sort portal group search results using portal groups' average rating.
     *
     */
    public object AverageRating : PortalGroupSortField("avgRating")

    /**
     * Sort portal group search results using portal groups' view count.
     *
     */
    public object ViewCount : PortalGroupSortField("numViews")

    /**
     * An unknown value.
     *
     */
    public class Unknown(unknownState: String) : PortalGroupSortField(unknownState)

    /**
     * Decoding uses the encoding strings of the named objects; any other string becomes Unknown.
     */
    public companion object : SealedClassStringDecoderWithUnknownEncoding<PortalGroupSortField>() {
        public fun serializer(): KSerializer<PortalGroupSortField> = PortalGroupSortFieldSerializer
        /**
         * The map is rebuilt by reflection on every access. Unknown is a class, not an object, so
         * its objectInstance is null and it is left out. This keeps one entry per fixed value,
         * keyed by its encoding, for example "avgRating" to AverageRating.
         */
        override val decoder: Map<String, PortalGroupSortField>
            get() = PortalGroupSortField::class.sealedSubclasses.mapNotNull { it.objectInstance }
                .associateBy { it.encoding }

        /**
         * The raw string is kept as the encoding, so a value this enum does not list is encoded
         * back unchanged.
         */
        override fun unknownCase(unknownEncoding: String): PortalGroupSortField {
            return Unknown(unknownEncoding)
        }
    }
}

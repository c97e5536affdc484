package com.sytenix.portal

import com.sytenix.internal.io.SealedClassStringDecoder
import com.sytenix.internal.io.StringEncodable
import kotlinx.serialization.KSerializer

/**
 * Specifies the type of sort order to be applied in a request.
 */
public sealed class PortalQuerySortOrder(public override val encoding: String) : StringEncodable {

    public companion object : SealedClassStringDecoder<PortalQuerySortOrder>() {
        /**
         * The map is rebuilt by reflection on every access and maps "asc" and "desc" to their
         * objects. The same encoding is sent as the sortOrder request parameter.
         */
        override val decoder: Map<String, PortalQuerySortOrder>
            get() = PortalQuerySortOrder::class.sealedSubclasses
                .mapNotNull { it.objectInstance }
                .associateBy { it.encoding }

        /** Gets a serializer for [PortalQuerySortOrder]. */
        public fun serializer(): KSerializer<PortalQuerySortOrder> = PortalQuerySortOrderSerializer
    }

    /**
     * Specifies ascending order.
     */
    public object Ascending : PortalQuerySortOrder("asc")

    /**
     * Specifies descending order.
     */
    public object Descending : PortalQuerySortOrder("desc")
}

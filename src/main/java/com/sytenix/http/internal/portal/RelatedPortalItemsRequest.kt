/*
 * Asks for the items related to one item. It sends the chosen relationship encodings and a
 * direction with the inherited parameters.
 */
package com.sytenix.http.internal.portal

import com.sytenix.httpcore.Request
import com.sytenix.portal.PortalItemRelationship
import com.sytenix.portal.PortalItemRelationshipDirection

internal class RelatedPortalItemsRequest(baseUrl: String, itemId: String, private val relationships: Iterable<PortalItemRelationship>, private val direction: PortalItemRelationshipDirection) : PortalRequest(baseUrl) {
    override val route: String = "content/items/$itemId/relatedItems"

    override val parameters: MutableList<Request.Parameter> =
        super.parameters.toMutableList().apply {
            // The name turns plural only for two or more relationships. Two give relationshipTypes
            // with both encodings joined by a comma; one gives relationshipType with its encoding
            // alone. The Iterable is walked twice, once to count and once to join.
            add(Request.Parameter(if (relationships.count() > 1) "relationshipTypes" else "relationshipType", relationships.joinToString(",") { it.encoding }))
            add(Request.Parameter("direction", direction.encoding))
        }
}

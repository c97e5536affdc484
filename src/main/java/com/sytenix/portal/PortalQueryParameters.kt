package com.sytenix.portal

import com.sytenix.geometry.Envelope
import com.sytenix.geometry.GeometryEngine
import com.sytenix.geometry.SpatialReference
import com.sytenix.httpcore.Request
import java.util.Locale

/**
 * Represents query parameters for querying items or groups within a portal.
 */
public class PortalQueryParameters(
    query: String = "",

    /** The bounding box used to filter the results. */
    public var boundingBox: Envelope? = null,

    /**  The maximum number of results per page. */
    public var limit: Int = 10
){

    /** The field  used for sorting the returned items. */
    public var sortField: String = ""

    /** The order in which to return the search results. */
    public var sortOrder: PortalQuerySortOrder = PortalQuerySortOrder.Ascending

    /** The starting index to page through the search results. */
    public var startIndex: Int = 1

    /**
     * Whether to search public items. Defaults to `true`.
     */
    public var searchPublic: Boolean = true

    /**
     * Categories to filter items or groups based on their categorization.
     * Defaults to an empty list.
     */
    public val categories: MutableList<String> by lazy { mutableListOf() }

    /**
     * The search query string to filter items or groups.
     */
    public var query: String = query
        get() = field
        /**
         * query is written only inside this class, by the factories and by nextRequestParameters.
         */
        private set

    /**
     * Get bbox string to be used in the Request.Parameter
     * Transforms the given boundingBox [Envelope] to be in geographic coordinates WKID 4326
     *
     */
    private fun getBboxString(): String {

        val sr = boundingBox?.spatialReference
        // Only envelopes with a spatial reference other than WGS84 are projected to WGS84. An
        // envelope without a spatial reference, or one that cannot be projected, is used as it is.
        // This method runs only after boundingBox has been checked for null.
        val proj =
            if (sr != null && sr != SpatialReference.wgs84()) {
                (GeometryEngine.projectOrNull(boundingBox!!, SpatialReference.wgs84()) as? Envelope) ?: boundingBox!!
            } else {
                boundingBox!!
            }

        // The order is xMin,yMin,xMax,yMax, e.g. "-118.5,33.7,-117.9,34.3".
        return "${proj.xMin},${proj.yMin},${proj.xMax},${proj.yMax}"
    }

    private fun getPortalItemTypeString(portalItemType: PortalItemType): String {
        val value = when (portalItemType) {
            is PortalItemType.Unknown -> ""
            else -> {
                // For an encoding "A" with another type encoded "A B", this builds +type:"A"
                // -type:"A B", so looser matches on the longer type are dropped.
                var typeString = "+type:\"${portalItemType.encoding}\""
                val lowercaseEncoding = portalItemType.encoding.lowercase(Locale.ROOT)
                // exclude the other item types whose encoding contains this type's encoding
                PortalItemType::class.sealedSubclasses
                    .filter { subclass ->
                        val type = subclass.objectInstance
                        // Subclasses that are not objects have a null objectInstance and are
                        // skipped. The type itself is never excluded.
                        type != null && portalItemType != type && type.encoding.contains(lowercaseEncoding, ignoreCase = true)
                    }
                    .forEach { subclass -> typeString += " -type:\"${subclass.objectInstance!!.encoding}\"" }
                typeString
            }
        }

        return value
    }

    private fun getPortalItemTypesString(types: Iterable<PortalItemType>): String {
        // Unknown types add no clause. For two types this gives ((+type:"A") OR (+type:"B")).
        return types.filter { t -> t !is PortalItemType.Unknown }
            .joinToString(separator = ") OR (", prefix = "((", postfix = "))") { arg -> getPortalItemTypeString(arg) }
    }
    /**
     * Initializes the `query` property to return a list of specific portal group items.
     * @param owner The owner of the group to find. Pass an empty string (the default) to search all group owners.
     * @param title The title of the group to find. Pass an empty string (the default) to ignore the group title.
     */
    private fun setQueryForGroups(owner: String, title: String) {
        addGroupOwner(owner)
        addTitle(title)
    }

    /**
     * Initializes the `query` property to return a list of portal items of a specific type.
     * @param types Only return items of these types. If empty, all item types are returned.
     * @param owner The owner of the items. Pass an empty string (the default) to search all owners.
     * @param groupId The unique identifier of the group to list.
     * @param searchQuery A search term to filter the results by.
     */
    private fun setQueryForItemsOfTypes(types: Iterable<PortalItemType>, owner: String, groupId: String, searchQuery: String){
        // With no types the query is left unchanged, so all item types match. A single type avoids
        // the outer parentheses.
        if(types.toList().isNotEmpty()){

            query =
                if(types.count() == 1){
                    getPortalItemTypeString(types.first())
                }else{
                    getPortalItemTypesString(types)
                }
        }
        addGroupOwner(owner)
        addGroupId(groupId)
        addSearchString(searchQuery)
    }

    /**
     * Initializes the `query` property to return a portal item with a specific identifier.
     * @param itemId The unique identifier of the item to find.
     */
    private fun setQueryForItemsWithId(itemId: String){
        if(itemId.isNotEmpty()){
            query = "id:\"$itemId\""
        }
    }

    private fun addGroupOwner(owner: String) {
        if (owner.isEmpty()) return
        // The first clause has no leading AND, so clauses chain as owner:"a" AND title:"b". An
        // empty owner adds nothing.
        query += if (query.isEmpty()) "owner:\"$owner\"" else " AND owner:\"$owner\""
    }

    private fun addTitle(title: String) {
        if (title.isEmpty()) return
        query += if (query.isEmpty()) "title:\"$title\"" else " AND title:\"$title\""
    }

    internal fun addGroupId(groupId: String) {
        if (groupId.isEmpty()) return
        query += if (query.isEmpty()) "group:\"$groupId\"" else " AND group:\"$groupId\""
    }

    /** Format the search query string for inclusion in a query */
    private fun addSearchString(search: String) {
        if (search.isEmpty()) return
        // The search term is wrapped in parentheses only when it follows other clauses. This keeps
        // any OR inside it from binding to the preceding AND terms.
        query += if (query.isEmpty()) search else " AND ($search)"
    }

    internal fun getRequestParameters(findItems: Boolean = true, organizationId: String = ""): List<Request.Parameter> {

        val itemOrGroupQuery = run {
            if(this.query.isNotEmpty()) {
                this.query
            } else {
                // If no query is set, search within a ticks range
                val fromTicks = "0".padStart(10, '0')
                // fromTicks is ten zeros. The upper bound is the epoch milliseconds behind six
                // zeros, e.g. 1700000000000 becomes 0000001700000000000, so everything up to now
                // matches.
                val nowTicks = System.currentTimeMillis().toString()
                // Item searches range on the uploaded field, and group searches on created.
                if (findItems){
                    "uploaded: [$fromTicks TO 000000${nowTicks}]" // construct range query; timestamp prefixed with 000000
                } else {
                    "created: [$fromTicks TO 000000${nowTicks}]" // construct range query; timestamp prefixed with 000000
                }
            }
        }

        val queryParameters = mutableListOf<Request.Parameter>()
        // The organization filter is ANDed onto whichever query was chosen above.
        if (organizationId.isNotEmpty()) {
            queryParameters.add(Request.Parameter("q", "$itemOrGroupQuery AND orgid:${organizationId}"))
        }else{
            queryParameters.add(Request.Parameter("q", itemOrGroupQuery))
        }

        // Each category becomes its own "categories" parameter. An empty list adds none.
        categories.forEach { category -> queryParameters.add(Request.Parameter("categories", category)) }
        queryParameters.add(Request.Parameter("sortOrder", sortOrder.encoding))

        queryParameters.add(Request.Parameter("num", limit.toString()))
        queryParameters.add(Request.Parameter("start", startIndex.toString()))

        // Add bounding box as WGS84 envelope (if set)
        if (boundingBox != null) {
            val bbox = getBboxString()
            queryParameters.add(Request.Parameter("bbox", bbox))
        }

        // Add sortField parameter for the sortField (if set)
        if (sortField.isNotEmpty()){
            queryParameters.add(Request.Parameter("sortField", sortField))
        }

        return queryParameters
    }

    internal fun nextRequestParameters(nextStart: Int): PortalQueryParameters? {
        // A negative start means there is no further page, so null is returned.
        if (nextStart < 0) {
            return null
        }
        return PortalQueryParameters().also {
            it.query = query
            it.limit = limit
            it.sortField = sortField
            it.sortOrder = sortOrder
            it.startIndex = nextStart
            it.searchPublic = searchPublic
            it.boundingBox = boundingBox
            // Categories are copied into the new instance's own list, so later changes to either
            // list are not shared.
            it.categories.addAll(categories)
        }
    }

    public companion object {

        /**
         * Returns a [PortalQueryParameters] for querying the user's group list.
         * @param owner The owner of the group to find. Pass an empty string (the default) to search all group owners.
         * @param title The title of the group to find. Pass an empty string (the default) to ignore the group title.
         */
        public fun groups(owner: String = "", title: String = ""): PortalQueryParameters {
            return PortalQueryParameters().apply { setQueryForGroups(owner, title) }
        }

        /**
         * Returns a [PortalQueryParameters] for querying the user's item list.
         * @param types Only return items of these types. If empty, all item types are returned.
         * @param owner The owner of the items. Pass an empty string (the default) to search all owners.
         * @param groupId The unique identifier of the group to list.
         * @param searchQuery A search term to filter the results by.
         */
        public fun items(types: Iterable<PortalItemType> = emptyList(), owner: String = "", groupId: String = "", searchQuery: String = ""): PortalQueryParameters {
            return PortalQueryParameters().apply { setQueryForItemsOfTypes(types, owner, groupId, searchQuery) }
        }

        /**
         * Returns a [PortalQueryParameters] for querying a single item in a user's item list.
         * @param itemId The unique identifier of the item to find.
         */
        public fun item(itemId: String): PortalQueryParameters {
            // An empty itemId leaves query empty, so the request falls back to the time-range
            // query.
            return PortalQueryParameters().apply { setQueryForItemsWithId(itemId) }
        }
    }
}

package com.sytenix.portal

import com.sytenix.ArcGISEnvironment
import com.sytenix.LicenseInfo
import com.sytenix.LoadStatus
import com.sytenix.Loadable
import com.sytenix.exceptions.ServiceException
import com.sytenix.http.internal.portal.PortalGroupsSearchRequest
import com.sytenix.http.internal.portal.PortalInfoRequest
import com.sytenix.http.internal.portal.PortalItemsSearchRequest
import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.androidextensions.determineCultureWithNewIso
import com.sytenix.internal.io.decodePortalItemsSearchResults
import com.sytenix.internal.jni.CoreElement
import com.sytenix.internal.jni.CorePortal
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.mapping.ArcGISAuthenticationMode
import com.sytenix.mapping.Basemap
import com.sytenix.mapping.PortalItem
import com.sytenix.portal.internal.PortalGroupSearchResults
import java.util.Locale
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json

/**
 * A portal represents a server organization. It can be a collaboration entity for multiple users
 * across the organization and can conduct operations to access ArcGIS web resources through
 * the [fetchBasemaps], [findItems] and [findGroups] methods.
 */
public class Portal internal constructor(
    corePortal: CorePortal,
    addToCache: Boolean,
    portalLoader: PortalLoader = PortalLoader(corePortal)
) : Loadable {

    /**
     * A portal connection.
     */
    public sealed class Connection {
        /**
         * An anonymous portal connection with no credentials.
         */
        public object Anonymous : Connection()

        /**
         * An authenticated portal connection.
         */
        public object Authenticated : Connection()
    }

    /**
     * Additional companion functionality for the [Portal] class.
     */
    public companion object {

        /**
         * Unknown fields in portal responses are skipped, so extra keys do not make decoding fail.
         */
        private val json = Json {
            ignoreUnknownKeys = true
        }

        /**
         * Creates an instance for ArcGIS Online (https://www.arcgis.com).
         *
         * @param connection the portal connection
         */
        public fun arcGISOnline(connection: Connection): Portal =
            Portal("https://www.arcgis.com", connection)

        internal fun createServiceException(
            message: String,
            code: Int? = null,
            additionalMsg: String? = null,
        ): ServiceException {
            // For example, message "Search failed" with additionalMsg "timeout" gives "Search
            // failed: timeout". A null additionalMsg keeps the message unchanged.
            val msg = if (additionalMsg != null) "$message: $additionalMsg" else message
            return ServiceException(code, msg)
        }
    }

    // the native portal object
    internal val corePortal: CorePortal

    // the loadable helper
    private val portalLoader: PortalLoader

    /**
     * A boolean value representing if the client should force ArcGIS authentication.
     *
     * Defaults to false. When set to true, requests of an authenticated portal require
     * ArcGIS authentication.
     */
    internal var shouldForceArcGISAuthentication: AtomicBoolean = AtomicBoolean(false)

    /**
     * The portal locale.
     */
    public var locale: Locale? = Locale(Locale.getDefault().determineCultureWithNewIso())
        set(value) {
            // normalize the locale to its culture code
            field = value?.let { Locale(it.determineCultureWithNewIso()) }
        }

    /**
     * The portal connection.
     */
    public var connection: Connection = Connection.Anonymous
        /**
         * The connection is set only by the public constructor. Factory-built portals keep
         * Anonymous, which maps to ConditionallyAllowed authentication.
         */
        private set

    /**
     * The URL of the [Portal].
     */
    public val url: String
        get() {
            // read the url from the core portal on first access
            if (!::_url.isInitialized) {
                // The public constructor assigns _url directly, so only Factory-built instances
                // reach this native read. It happens at most once.
                _url = corePortal.url
            }
            return _url
        }

    // the backing property for the url
    private lateinit var _url: String

    // the portal authenticationMode property that dynamically returns allowed, conditional or required
    internal val authenticationMode: ArcGISAuthenticationMode
        get() = when (connection) {
            is Connection.Anonymous -> ArcGISAuthenticationMode.ConditionallyAllowed
            is Connection.Authenticated -> {
                // This is read on every access, so changing the flag affects the next request
                // without rebuilding the portal.
                if (shouldForceArcGISAuthentication.get()) {
                    ArcGISAuthenticationMode.Required
                } else {
                    ArcGISAuthenticationMode.Allowed
                }
            }
        }

    /**
     * The portal info.
     */
    public var portalInfo: PortalInfo? = null
        /**
         * The stored info changes only through setPortalInfoOrError.
         */
        private set

    /**
     * The information about the current user.
     */
    public val user: PortalUser?
        get() = portalInfo?.user

    /**
     * The version of the Portal instance.
     */
    public val version: PortalVersion?
        get() = portalInfo?.version

    /**
     * The load state is owned by portalLoader. This portal only exposes it.
     */
    override val loadStatus: StateFlow<LoadStatus>
        get() = portalLoader.loadStatus

    /**
     * The public constructor for creating a portal with a [url] and [connection].
     */
    public constructor(
        url: String,
        connection: Connection = Connection.Anonymous
    ) : this(CorePortal(url), true) {
        // set the url
        this._url = url
        // set the connection credential
        this.connection = connection
    }

    /**
     * Links this portal with its [corePortal] and [portalLoader] and passes the portal info
     * request callback to the native layer.
     */
    init {
        // Both fields are assigned before the instance is cached or handed to the loader and
        // native callback, so none of those see an unset field.
        this.corePortal = corePortal
        this.portalLoader = portalLoader

        // cache the instance
        if (addToCache) {
            // Instances built by Factory pass false, so only the public constructor registers a
            // portal here.
            Factory.cache(corePortal, this)
        }

        // set the portal with the portalLoader
        portalLoader.portal = this

        // set portal info request callback
        corePortal.setPortalInfoRequestCallback {
            // The native callback returns at once. The request runs on the environment scope, and
            // its outcome reaches the core portal later through setPortalInfoOrError.
            ArcGISEnvironment.scope.launch {
                // The authentication mode is read when the coroutine runs, so it reflects the
                // connection and force flag at that moment.
                fetchPortalInfo(authenticationMode)
                    .onSuccess { setPortalInfoOrError(it, null) }
                    .onFailure { setPortalInfoOrError(null, it) }
            }
        }
    }

    /**
     * Cancels loading the [Portal].
     */
    override fun cancelLoad() {
        portalLoader.cancelLoad()
    }

    /**
     * Loads the object.
     *
     * @return a [Result] object with a success state and an instance of [Unit] or a failure state
     * with a [com.sytenix.exceptions.PortalException], [com.sytenix.exceptions.ServiceException] or
     * [com.sytenix.exceptions.ArcGISException]
     */
    override suspend fun load(): Result<Unit> = portalLoader.load()

    /**
     * Retries the previously failed [load] operation.
     *
     * @return a [Result] object with a success state and an instance of [Unit] or a failure state
     * with a [com.sytenix.exceptions.PortalException], [com.sytenix.exceptions.ServiceException] or
     * [com.sytenix.exceptions.ArcGISException]
     */
    override suspend fun retryLoad(): Result<Unit> = portalLoader.retryLoad()

    /**
     * Fetches the basemaps offered by the portal designed to be used with 3D scenes.
     *
     * @return a [Result] object with a success state and an instance of a [List] of [Basemap]
     * or a failure state with an [Exception]. If no basemaps are found in the default basemap
     * gallery group, the returned list will be empty.
     */
    public suspend fun fetch3DBasemaps(): Result<List<Basemap>> =
        runCatchingCancellable {
            // Every fetch loads first. A failed load becomes this call's failure, and no search
            // request is sent.
            load().getOrThrow()
            // A missing 3D gallery query yields an empty list rather than a failure. This gallery
            // is searched for web scenes, not web maps.
            portalInfo?.basemap3DGalleryGroupQuery?.let { basemap3DGalleryGroupQuery ->
                mapItemsFromQueries(
                    groupQueryParameters = PortalQueryParameters(basemap3DGalleryGroupQuery),
                    queryParameters = PortalQueryParameters.items(
                        listOf(PortalItemType.WebScene)
                    )
                ) { item -> Basemap(item) }.getOrThrow()
            } ?: listOf()
        }

    /**
     * Fetches the basemaps available from the default gallery group used by an organization.
     *
     * @return a [Result] object with a success state and an instance of a [List] of [Basemap]
     * or a failure state with an [Exception]. If no basemaps are found in the default basemap
     * gallery group, the returned list will be empty.
     */
    public suspend fun fetchBasemaps(): Result<List<Basemap>> =
        runCatchingCancellable {
            load().getOrThrow()
            // A missing basemap gallery query yields an empty list rather than a failure.
            portalInfo?.basemapGalleryGroupQuery?.let { basemapGalleryGroupQuery ->
                mapItemsFromQueries(
                    groupQueryParameters = PortalQueryParameters(basemapGalleryGroupQuery),
                    queryParameters = PortalQueryParameters.items(
                        listOf(PortalItemType.WebMap)
                    )
                ) { item -> Basemap(item) }.getOrThrow()
            } ?: listOf()
        }

    /**
     * Fetches the basemaps included in the default developer basemap gallery group used by an ArcGIS organization.
     *
     * @return a [Result] object with a success state and an instance of a [List] of [Basemap]
     * or a failure state with an [Exception]. If no basemaps are found in the default basemap
     * gallery group, the returned list will be empty.
     */
    public suspend fun fetchDeveloperBasemaps(): Result<List<Basemap>> =
        runCatchingCancellable {
            load().getOrThrow()
            // A missing developer gallery query yields an empty list rather than a failure.
            portalInfo?.developerBasemapGalleryGroupQuery?.let { developerBasemapGalleryGroupQuery ->
                mapItemsFromQueries(
                    groupQueryParameters = PortalQueryParameters(developerBasemapGalleryGroupQuery),
                    queryParameters = PortalQueryParameters.items(
                        listOf(PortalItemType.WebMap)
                    )
                ) { item -> Basemap(item) }.getOrThrow()
            } ?: listOf()
        }

    /**
     * Fetches featured groups for an organization.
     *
     * @return a [Result] object with a success state and an instance of [List] of [PortalGroup]
     * or a failure state wrapping a [com.sytenix.exceptions.PortalException], [com.sytenix.exceptions.ServiceException] or
     * [com.sytenix.exceptions.ArcGISException]
     */
    public suspend fun fetchFeaturedGroups(): Result<List<PortalGroup>> = runCatchingCancellable {
        load().getOrThrow()

        // The portal is loaded just above, so this skips findGroups and its second load. If the
        // info is still null, the !! throws, and that becomes a failure Result. Results of all
        // queries are concatenated in query order, with duplicates kept.
        portalInfo!!.featuredGroupsQueries.flatMap { queryString ->
            findGroupsWithQueryParameters(
                PortalQueryParameters(queryString)
            ).getOrThrow().results
        }
    }

    /**
     * Fetches featured items for an organization.
     *
     * @return a [Result] object with a success state and an instance of [List] of [PortalItem]
     * or a failure state wrapping a [com.sytenix.exceptions.PortalException], [com.sytenix.exceptions.ServiceException] or
     * [com.sytenix.exceptions.ArcGISException]
     */
    public suspend fun fetchFeaturedItems(): Result<List<PortalItem>> = runCatchingCancellable {
        load().getOrThrow()

        // The items come from the featured items group's query; without one the list is empty.
        portalInfo!!.featuredItemsGroupQuery?.let { queryString ->
            findItems(PortalQueryParameters(queryString)).getOrThrow().results
        } ?: listOf()
    }

    /**
     * Fetches featured content for a portal.
     *
     * @return a [Result] object with a success state and an instance of a [List] of [PortalItem]
     * or a failure state with an [Exception]. If no [PortalItem] is found in the default home page
     * featured content group, the returned list will be empty.
     */
    public suspend fun fetchHomePageFeaturedContent(): Result<List<PortalItem>> =
        runCatchingCancellable {
            load().getOrThrow()
            // A null portal info becomes a failure here, but a missing home page query yields an
            // empty list.
            portalInfo!!.homePageFeaturedContentGroupQuery?.let { homePageFeaturedContentGroupQuery ->
                findItems(
                    PortalQueryParameters(homePageFeaturedContentGroupQuery)
                ).getOrThrow().results
            } ?: listOf()
        }

    /**
     * Fetches license information from an authenticated [PortalUser]'s organization.
     *
     * If the [Portal] is not loaded already, it will be loaded in this call.
     *
     * @return a [Result] object with a success state and an instance of the [LicenseInfo] or a
     * failure state with an [Exception]
     */
    public suspend fun fetchLicenseInfo(): Result<LicenseInfo> =
        runCatchingCancellable {
            load().getOrThrow()
            // Both !! calls throw inside runCatchingCancellable, so a null wrapper or value
            // becomes a failure Result.
            CoreTaskWrapper.Factory.convertToPublic(
                corePortal.fetchLicenseInfoAsync()
            )!!.await { coreElement ->
                LicenseInfo.Factory.convertToPublic(coreElement.valueAsLicenseInfo)!!
            }
        }

    /**
     * Returns the [PortalInfo] for the [Portal]'s [url] and [connection].
     */
    internal suspend fun fetchPortalInfo(authenticationMode: ArcGISAuthenticationMode): Result<PortalInfo> =
        runCatchingCancellable {
            // The request uses the portal's current url and connection, but the mode comes from
            // the caller.
            val response =
                PortalInfoRequest(url, connection).response(authenticationMode).getOrThrow()
            // A response that cannot be parsed becomes a SerializationException, so callers see a
            // failure instead of null info.
            PortalInfo.fromJsonOrNull(response, this)
                ?: throw SerializationException("failed to deserialize PortalInfo")
        }

    /**
     * Fetches the styles of an organization, found through [PortalInfo.stylesGroupQuery].
     *
     * @return a [Result] object with a success state and an instance of [List] of [PortalItem]
     * or a failure state wrapping a [com.sytenix.exceptions.PortalException], [com.sytenix.exceptions.ServiceException] or
     * [com.sytenix.exceptions.ArcGISException]
     */
    public suspend fun fetchStyles(): Result<List<PortalItem>> =
        runCatchingCancellable {
            load().getOrThrow()
            // Without a styles group query, the result is an empty list. No item type filter is
            // applied to the group's items.
            portalInfo?.stylesGroupQuery?.let { stylesGroupQuery ->
                itemsFromQueries(
                    groupQueryParameters = PortalQueryParameters(stylesGroupQuery),
                    queryParameters = PortalQueryParameters(),
                ).getOrThrow()
            } ?: listOf()
        }

    /**
     * Fetches symbol sets for an organization.
     *
     * @return a [Result] object with a success state and an instance of [List] of [PortalItem]
     * or a failure state with an [Exception].
     */
    public suspend fun fetchSymbolSets(): Result<List<PortalItem>> =
        runCatchingCancellable {
            load().getOrThrow()
            // Without a symbol sets group query, the result is an empty list. No item type filter
            // is applied.
            portalInfo?.symbolSetsGroupQuery?.let { symbolSetsGroupQuery ->
                itemsFromQueries(
                    groupQueryParameters = PortalQueryParameters(symbolSetsGroupQuery),
                    queryParameters = PortalQueryParameters()
                ).getOrThrow()
            } ?: listOf()
        }

    /**
     * Fetches the basemaps available from the default vector basemap gallery group used by an organization.
     *
     * @return a [Result] object with a success state and an instance of a [List] of [Basemap]
     * or a failure state with an [Exception]. If no basemaps are found in the default basemap
     * gallery group, the returned list will be empty.
     */
    public suspend fun fetchVectorBasemaps(): Result<List<Basemap>> =
        runCatchingCancellable {
            load().getOrThrow()
            // A missing vector gallery query yields an empty list rather than a failure.
            portalInfo?.vectorBasemapGalleryGroupQuery?.let { vectorBasemapGalleryGroupQuery ->
                mapItemsFromQueries(
                    groupQueryParameters = PortalQueryParameters(vectorBasemapGalleryGroupQuery),
                    queryParameters = PortalQueryParameters.items(
                        listOf(PortalItemType.WebMap)
                    )
                ) { item -> Basemap(item) }.getOrThrow()
            } ?: listOf()
        }

    /**
     * Fetches all portal items from a [queryParameters] and a list of items and adds all portal items
     * fetched from the query to the passed in list.
     */
    internal suspend fun findAllItems(
        queryParameters: PortalQueryParameters,
        foundItems: MutableList<PortalItem>,
        limit: Int = 100
    ): Result<Unit> =
        runCatchingCancellable {
            // This aliases the caller's object, so the caller's parameters keep the overwritten
            // limit after this returns.
            var itemQueryParameters = queryParameters
            itemQueryParameters.limit = limit

            // Every page is appended in order, and the loop stops when a result set has no next
            // parameters. Duplicates across pages are kept.
            do {
                val itemResultSet = findItems(itemQueryParameters).getOrThrow()
                foundItems.addAll(itemResultSet.results)
                itemQueryParameters.apply {
                    itemResultSet.nextQueryParameters?.apply {
                        // Each next page is given the same limit as the first request.
                        this.limit = limit
                        // From here on, the loop requests the next page instead of the original
                        // parameters.
                        itemQueryParameters = this
                    }
                }
            } while (itemResultSet.nextQueryParameters != null)
        }

    /**
     * Asynchronously finds groups using the specified search [PortalQueryParameters].
     *
     * If not loaded, this method will load the portal before executing the find groups operation.
     * If loading fails, the returned result has a failure state.
     *
     * @return A Result object with a success state with an instance of [PortalQueryResultSet] when the search succeeds.
     * If the search fails, the result will have a failure state with an exception, possibly a [ServiceException].
     */
    public suspend fun findGroups(queryParameters: PortalQueryParameters): Result<PortalQueryResultSet<PortalGroup>> =
        runCatchingCancellable {
            load().getOrThrow()
            findGroupsWithQueryParameters(queryParameters).getOrThrow()
        }

    /**
     * Asynchronously finds items using the specified search [PortalQueryParameters].
     *
     * If not loaded, this method will load the portal before executing the find items operation.
     *
     * @return A Result object with a success state with an instance of [PortalQueryResultSet] when the search succeeds.
     * If the search fails, the result will have a failure state with an exception, possibly a [ServiceException].
     */
    public suspend fun findItems(queryParameters: PortalQueryParameters): Result<PortalQueryResultSet<PortalItem>> =
        runCatchingCancellable {
            load().getOrThrow()
            val portalItemsSearchResponse = PortalItemsSearchRequest(
                url,
                queryParameters.getRequestParameters()
            ).response(authenticationMode).getOrThrow()

            // Decoding uses the shared lenient Json, which ignores unknown keys.
            val portalItemsSearchResults = json.decodePortalItemsSearchResults(
                portalItemsSearchResponse,
                this
            )

            // The next-page parameters are built from nextStart, and findAllItems relies on them
            // to keep paging.
            PortalQueryResultSet(
                queryParameters,
                queryParameters.nextRequestParameters(portalItemsSearchResults.nextStart),
                portalItemsSearchResults.total,
                portalItemsSearchResults.results
            )
        }

    /**
     * Set Core Portal Info or Error.
     */
    internal fun setPortalInfoOrError(portalInfo: PortalInfo?, userDefinedError: Throwable?) {
        // Only a failure, or the first info while none is stored, replaces the current value. A
        // later success is dropped once info is set. A failure always passes null, which clears
        // any stored info.
        if (userDefinedError != null || this.portalInfo == null) {
            this.portalInfo = portalInfo
            corePortal.setPortalInfoOrError(portalInfo?.corePortalInfo, userDefinedError)
        }
    }

    /**
     * Asynchronously finds groups using the specified search [PortalQueryParameters].
     */
    private suspend fun findGroupsWithQueryParameters(
        queryParameters: PortalQueryParameters
    ): Result<PortalQueryResultSet<PortalGroup>> =
        runCatchingCancellable {
            // Public searches never send the organization id. Otherwise a missing id falls back to
            // the same value a public search uses.
            val organizationId = if (queryParameters.searchPublic) {
                ""
            } else {
                portalInfo?.organizationId ?: ""
            }
            val requestParameters =
                queryParameters.getRequestParameters(false, organizationId)
            val portalGroupsSearchResponse = PortalGroupsSearchRequest(
                url,
                requestParameters,
            ).response(authenticationMode).getOrThrow()

            // A response that does not match PortalGroupSearchResults throws here and becomes this
            // call's failure.
            val portalGroupsSearchResults = json.decodeFromString(
                PortalGroupSearchResults.serializer(),
                portalGroupsSearchResponse
            )

            portalGroupsSearchResults.toPortalQueryResultSet(queryParameters, this)

        }

    /**
     * Retrieves the portal items of the first group found with the provided group query parameters.
     *
     * @param groupQueryParameters the parameters for querying the group
     * @param queryParameters the parameters for querying the items of the group
     * @return a [Result] containing a list of [PortalItem] objects or an error if the operation fails
     */
    private suspend fun itemsFromQueries(
        groupQueryParameters: PortalQueryParameters,
        queryParameters: PortalQueryParameters
    ): Result<List<PortalItem>> = runCatchingCancellable {
        load().getOrThrow()
        // Only the first matching group is used. Any other matches are ignored.
        val itemQueryResultSet: PortalQueryResultSet<PortalGroup> = findGroups(groupQueryParameters).getOrThrow()

        // When no group matches, the result is an empty list rather than a failure.
        if (itemQueryResultSet.results.isEmpty()) {
            listOf()
        } else {
            // This adds the group filter to the caller's parameters object, and paging then runs
            // within that group.
            queryParameters.addGroupId(itemQueryResultSet.results.first().id)
            // find all the portal items of the group
            val foundItems: MutableList<PortalItem> = mutableListOf()
            findAllItems(queryParameters, foundItems).getOrThrow()
            foundItems
        }
    }

    /**
     * Retrieves the portal items found with the provided query parameters and maps each of them.
     *
     * @param groupQueryParameters the parameters for querying the group
     * @param queryParameters the parameters for querying the items of the group
     * @param mapping the conversion applied to each found portal item
     * @return a [Result] containing the list of mapped items or an error if the operation fails
     */
    private suspend fun <T> mapItemsFromQueries(
        groupQueryParameters: PortalQueryParameters,
        queryParameters: PortalQueryParameters,
        mapping: (PortalItem) -> T
    ): Result<List<T>> = runCatchingCancellable {
        // A failure in the group or item search passes through unchanged. The mapping runs only on
        // a full list.
        itemsFromQueries(
            groupQueryParameters = groupQueryParameters,
            queryParameters = queryParameters
        ).getOrThrow().map(mapping)
    }

    /**
     * Wraps an existing core portal without caching in the constructor. The url is read lazily
     * from the core portal, and the connection stays Anonymous.
     */
    internal object Factory : WrapperCachingFactory<CorePortal, Portal>(PortalConstructor)

}

// Like runCatching, but rethrows coroutine cancellation instead of returning it as a failure.
private inline fun <R> runCatchingCancellable(block: () -> R): Result<R> =
    runCatching(block).onFailure { if (it is CancellationException) throw it }

/**
 * Computed on every read rather than stored, from the portal's current corePortal.
 */
internal val Portal.coreElementForPortal: CoreElement
    get() =
        CoreElement.fromPortal(corePortal)

/**
 * Helper method to re-fetch portal info when newly authenticated user info is available but hasn't been updated in portal info yet.
 */
internal suspend fun Result<PortalInfo>.refetchPortalInfoIfNeeded(portal: Portal): Result<PortalInfo> {
    // A failed result, or any result when the connection is not Authenticated, is returned
    // unchanged.
    var portalInfoResult = this
    if (portalInfoResult.isSuccess && portal.connection is Portal.Connection.Authenticated) {
        val portalInfo = portalInfoResult.getOrNull()
        val shouldRefetchPortalInfo = portalInfo?.user == null
        // A missing or null user on an authenticated portal means the user info has not reached
        // portal info yet.
        if (shouldRefetchPortalInfo) {
            // Set before the fetch so that the refetch runs with it in effect.
            portal.shouldForceArcGISAuthentication.set(true)
            // The refetched result replaces the original even if it fails.
            portalInfoResult = portal.fetchPortalInfo(portal.authenticationMode)
        }
    }
    return portalInfoResult
}

/*
 * Loads a mobile map package file from external storage and keeps the map screen's state as flows:
 * the map, the open sheet or navigation panel, the floor filter selection, indoor and device
 * positions, search results and routes. mapLoadState feeds arcGisMapFlow, and most methods read
 * the map from that flow. It is shared WhileSubscribed, so its value stays null until something
 * collects it. Routing runs from routeStateFlow through one RouteCollector, which solves a route
 * per travel mode into routeResultsFlow, then on to routesFlow and the overlay ranking of
 * turn-by-turn, routing, search and details. Four collectors started in init copy level and
 * building selections into the current map's FloorFilterState.
 */
package app.campus

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.R
import resource.Resource
import app.map.BarVisibility
import app.map.FeatureTableLookup
import app.map.GraphicsVisibility
import app.map.LayerDefinition
import app.map.LocationMode
import app.map.MapItem
import app.map.OverlayContent
import app.map.Place
import app.map.MapLabel
import app.map.RoutingState
import app.map.SearchResult
import app.map.SearchResultType
import app.map.StopSearchMode
import app.map.TravelMode2
import app.levels.isValidLevelId
import app.settings.AppPreferences
import app.util.EventFlow
import app.util.Quadruple
import util.hasText
import ch.ethz.ethz.campus.map.Base64EncodedIcon
import ch.ethz.ethz.campus.map.Category
import ch.ethz.ethz.campus.map.CategoryWrapper
import com.sytenix.Guid
import com.sytenix.data.ArcGISFeatureTable
import com.sytenix.data.FeatureTable
import com.sytenix.data.Field
import com.sytenix.data.OrderBy
import com.sytenix.data.QueryParameters
import com.sytenix.data.SortOrder
import com.sytenix.data.SpatialRelationship
import com.sytenix.geometry.AngularUnit
import com.sytenix.geometry.Envelope
import com.sytenix.geometry.GeodeticCurveType
import com.sytenix.geometry.Geometry
import com.sytenix.geometry.GeometryEngine
import com.sytenix.geometry.LinearUnit
import com.sytenix.geometry.Point
import com.sytenix.geometry.Polyline
import com.sytenix.geometry.SpatialReference
import com.sytenix.location.IndoorsLocationDataSource
import com.sytenix.location.Location
import com.sytenix.mapping.ArcGISMap
import com.sytenix.mapping.GeoElement
import com.sytenix.mapping.MobileMapPackage
import com.sytenix.mapping.Viewpoint
import com.sytenix.mapping.layers.FeatureLayer
import com.sytenix.mapping.layers.GroupLayer
import com.sytenix.mapping.layers.Layer
import com.sytenix.mapping.view.IdentifyLayerResult
import com.sytenix.tasks.networkanalysis.DirectionsStyle
import com.sytenix.tasks.networkanalysis.Route
import com.sytenix.tasks.networkanalysis.RouteParameters
import com.sytenix.tasks.networkanalysis.RouteResult
import com.sytenix.tasks.networkanalysis.RouteTask
import com.sytenix.tasks.networkanalysis.Stop
import com.sytenix.tasks.networkanalysis.TravelMode
import com.sytenix.toolkit.indoors.FloorFilterSelection
import com.sytenix.toolkit.indoors.FloorFilterState
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import download.DownloadHelper
import download.DownloadState
import download.UpdateState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.util.Locale
import java.util.zip.ZipFile
import kotlin.jvm.internal.Ref
import kotlin.math.pow

/**
 * An AndroidViewModel, so it keeps the Application for resources and storage. Every coroutine it
 * starts runs in viewModelScope and is cancelled when the ViewModel is cleared. Several public
 * methods assume loadArcGisMap has run: until then arcGisMapFlow is null and the lateinit fields
 * are unset.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class MapViewModel(application: Application) : AndroidViewModel(application) {
    // True when the travel mode was picked by the user
    var userInteraction: Boolean = false
        /**
         * Written only by setTravelMode and cleared by resetRouteState. While it is false,
         * routingOverlay, turnByTurnOverlay and startRouting choose the mode with pickTravelMode
         * instead of travelModeFlow.
         */
        private set

    // Job to manage Indoor positioning
    private var indoorsJob: Job? = null

    // For searching addresses (click on building/poi) to display them
    private var addressLookupHelper: AddressLookupHelper? = null

    // Map
    private lateinit var mmpkFile: File

    /**
     * Set to true by RouteSolver after each solve, whether the solve succeeded or failed; this
     * class never sets it back to false.
     */
    var routeEnabled: Boolean = false

    /**
     * Built by setupCategories after the map package loads, so reading it earlier throws
     * UninitializedPropertyAccessException. Its children come from the category JSON in the .mapx
     * file and may be null.
     */
    lateinit var topLevelWrapperCategory: Category

    // Content of the .mapx json inside the map package
    private var mapDefinition: Map<String, Any>? = null

    private val application: Application = application

    private val logTag = MapViewModel::class.java.simpleName

    /**
     * Sent as directionsLanguage with every route request; setLanguageKey changes it only for
     * routes solved afterwards.
     */
    private var languageKey = application.getString(R.string.language_key)

    val repository: DownloadHelper = DownloadHelper.getService(application.applicationContext)

    /**
     * Supplies the current map package, whose fileName loadArcGisMap resolves inside
     * externalFilesDir.
     */
    private val mapPackageStore = AppPreferences(application.applicationContext)

    private val appName = application.getString(R.string.app_name)

    /**
     * Name of the levels table handed to IndoorsLocationDataSource; getFloorLevelFeature and
     * search look tables up by literal names instead.
     */
    private val levelsTableName = "Levels"

    private val externalFilesDir: File? = application.getExternalFilesDir(null)

    /**
     * The single source of the load result: Loading until loadArcGisMap finishes, then either
     * Loaded with the map or Error with a message. Only arcGisMapFlow reads the map out of it,
     * while zoomToBuilding and loadArcGisMap check its state directly.
     */
    private val mapLoadState = MutableStateFlow<MapLoadState>(MapLoadState.Loading)

    // ArcGISMap state
    val arcGisMapFlow: StateFlow<ArcGISMap?> = mapLoadState
        .map { state -> (state as? MapLoadState.Loaded)?.arcGISMap }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    // Route
    private val routeTaskFlow = MutableStateFlow<RouteTask?>(null)

    /**
     * Together with isSheetExpandedFlow this decides barVisibility; the UI writes both flows
     * directly.
     */
    val isSearchActiveFlow = MutableStateFlow(false)

    val isSheetExpandedFlow = MutableStateFlow(false)

    /**
     * The bar is hidden while a search is active or the sheet is expanded, and is shown only when
     * both are false. Before any collector it reads INVISIBLE.
     */
    val barVisibility: StateFlow<BarVisibility> =
        combine(isSearchActiveFlow, isSheetExpandedFlow) { searchActive, sheetExpanded ->
            if (searchActive || sheetExpanded) BarVisibility.INVISIBLE else BarVisibility.VISIBLE
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), BarVisibility.INVISIBLE)

    /**
     * Written by checkForUpdates with the repository's answer, and reset to None by deleteMap and
     * cancelPendingUpdate.
     */
    private val updateStateFlow = MutableStateFlow<UpdateState>(UpdateState.None)
    val updateState: StateFlow<UpdateState> = updateStateFlow.asStateFlow()

    /**
     * The download helper's state, which the map and the map settings show.
     */
    val downloadState: StateFlow<DownloadState> = repository.state

    /**
     * Starting viewpoint given as a fixed WGS84 point and scale. FloorFilterSelectionHandler
     * replaces it with the padded extent of a site or facility chosen in the floor filter.
     */
    private val viewpointFlow = MutableStateFlow(
        Viewpoint(
            Point(
                8.548066545860223,
                47.378580783754515,
                SpatialReference.wgs84()
            ),
            10000.0
        )
    )
    val viewpoint: StateFlow<Viewpoint> = viewpointFlow.asStateFlow()

    /**
     * Last map rotation reported through setRotationAngle.
     */
    private val rotationFlow = MutableStateFlow(0.0)
    val rotation: StateFlow<Double> = rotationFlow.asStateFlow()

    // Geometries the map view should zoom to
    private val zoomEvents = EventFlow<Geometry>()
    /**
     * One-off zoom targets: padded extents from zoomToGeometry and maneuver points from
     * selectManeuver.
     */
    val zoomGeometry: Flow<Geometry> = zoomEvents.asFlow()

    /**
     * Maps each TravelMode2 to the network travel mode of the loaded RouteTask that has the same
     * name, compared ignoring case. filterNotNull keeps the previous map when routeTaskFlow is
     * null. The flow is shared Eagerly, so RouteCollector can read its value without collecting
     * it.
     */
    private val travelModes: StateFlow<Map<TravelMode2, TravelMode>> = routeTaskFlow
        .filterNotNull()
        .map { routeTask ->
            val networkTravelModes = routeTask.routeTaskInfo.travelModes
            // Enum constants with no matching network mode are left out, so RouteCollector solves
            // only the modes present in both. For example, a network that offers only a mode named
            // "walking" yields a single WALKING entry.
            TravelMode2.values().mapNotNull { mode ->
                networkTravelModes.firstOrNull { it.name.equals(mode.name, ignoreCase = true) }
                    ?.let { mode to it }
            }.toMap()
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyMap())

    /**
     * The departure and destination the user is building. Every change that differs from the last
     * request seen makes RouteCollector solve again.
     */
    private val routeStateFlow = MutableStateFlow(RoutingState())
    private val routingState: StateFlow<RoutingState> = routeStateFlow.asStateFlow()

    /**
     * Which stop the current stop search fills. It is set by setDepartureStop or
     * setDestinationStop, then read and cleared by setRoutePoint.
     */
    private val stopSearchModeFlow = MutableStateFlow<StopSearchMode?>(null)

    private val stopSearchQueryFlow = MutableStateFlow("")

    /**
     * Runs search on every change of the stop query. A blank query gives null rather than an empty
     * list, and routingOverlay passes that value on unchanged.
     */
    private val stopSearchResults: StateFlow<List<SearchResult>?> =
        combine(stopSearchQueryFlow) { values ->
            val query = values[0]
            if (query.isBlank()) null else search(query)
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    // Store the last used travel mode
    private val travelModeFlow = MutableStateFlow(TravelMode2.WALKING)

    // Latest route results per travel mode
    private val routeResultsFlow =
        MutableStateFlow<Map<TravelMode2, Resource<RouteResult>>>(emptyMap())

    var autoZoomEnabled: Boolean = true

    // Set once the map has been centred on a location
    var locationCentered: Boolean = false

    // Whether the map is zoomed out beyond 1:1000, and whether point graphics are shown
    val zoomFlow = MutableStateFlow(false)
    val queryFlow = MutableStateFlow(false)

    /**
     * Reduces each RouteResult to its first route while keeping Loading and Error entries per
     * mode, so the overlays and selectedRoute see one route per travel mode.
     */
    private val routesFlow: StateFlow<Map<TravelMode2, Resource<Route>>> = routeResultsFlow
        .map { results ->
            results.mapValues { (_, result) ->
                when (result) {
                    is Resource.Success -> Resource.Success(result.data.routes.first())
                    is Resource.Error -> result
                    Resource.Loading -> Resource.Loading
                }
            }
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyMap())

    /**
     * Index of the focused maneuver; selectManeuver sets it and stopNavigation resets it to null.
     */
    private val routeIndexFlow = MutableStateFlow<Int?>(null)
    val selectedManeuverIndex: StateFlow<Int?> = routeIndexFlow.asStateFlow()

    // Floor filter state for indoor navigation
    val floorFilterSelection = MutableStateFlow<FloorFilterSelection?>(null)
    /**
     * A new FloorFilterState is built for each loaded map. Its selection callback records the
     * selection and zooms the viewpoint to a chosen site or facility. The four collectors of
     * setupFloorFilterState write their level ids into this state.
     */
    val floorFilterState: StateFlow<FloorFilterState?> = arcGisMapFlow
        .filterNotNull()
        .map { map ->
            FloorFilterState(map, viewModelScope) { selection ->
                floorFilterSelection.value = selection
                FloorFilterSelectionHandler(this).invoke(selection)
            }
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    /**
     * flatMapLatest drops the level stream of a replaced FloorFilterState, so the vertical order
     * always belongs to the current map's filter. No state or no level gives null.
     */
    val selectedLevelOrder: StateFlow<Int?> = floorFilterState
        .flatMapLatest { state -> state?.onLevelChanged?.map { it?.verticalOrder } ?: flowOf(null) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    // Indoors location data
    private val indoorsSourceFlow = MutableStateFlow<IndoorsLocationDataSource?>(null)
    val indoorsDataSource: StateFlow<IndoorsLocationDataSource?> = indoorsSourceFlow.asStateFlow()

    /**
     * Whether location display is on; while it is false, indoorsLocationSource is null even if a
     * data source exists.
     */
    private val locationEnabledFlow = MutableStateFlow(false)

    /**
     * Indoor positions from the IndoorsLocationDataSource; in currentLocation they take precedence
     * over gpsLocationFlow.
     */
    private val locationFlow = MutableStateFlow<Location?>(null)

    /**
     * Device positions from setCurrentLocation and trackLocation.
     */
    private val gpsLocationFlow = MutableStateFlow<Location?>(null)

    // Indoor position if available, otherwise the device position
    private val currentLocation: StateFlow<Location?> =
        combine(locationFlow, gpsLocationFlow) { indoorLocation, gpsLocation ->
            indoorLocation ?: gpsLocation
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    /**
     * Floor level id carried by the latest indoor position, or null when there is none; GPS
     * positions never feed this flow.
     */
    private val indoorFloorLevelId: StateFlow<String?> = locationFlow
        .map { location ->
            location?.additionalSourceProperties?.get(Location.SourceProperties.Keys.FLOOR_LEVEL_ID) as? String
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    /**
     * Level id of the current maneuver, written by selectManeuver and cleared by stopNavigation.
     * SelectedLevelUpdater applies it to the floor filter.
     */
    private val floorLevelIdFlow = MutableStateFlow<String?>(null)

    // Selection state
    private val selectedBuildingFlow = MutableStateFlow<String?>(null)
    /**
     * A full level id waiting to be applied by FloorLevelSelector, which clears it again once it
     * is applied.
     */
    private val floorSelectionFlow = MutableStateFlow<String?>(null)

    /**
     * True while the floor filter is driven from the selector, and FloorSelectionCollector ignores
     * indoor positions meanwhile. startRouting sets it back to false.
     */
    private val isFromSelectorFlow = MutableStateFlow(false)

    private val searchQueryFlow = MutableStateFlow("")
    private val searchQueryState: StateFlow<String> = searchQueryFlow.asStateFlow()

    /**
     * Same scheme as stopSearchResults, used for the main search box: each query change re-runs
     * search, and blank queries give null.
     */
    private val searchResults: StateFlow<List<SearchResult>?> =
        combine(searchQueryState) { values ->
            val query = values[0]
            if (query.isBlank()) null else search(query)
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    // MapItems
    private val selectedItemFlow = MutableStateFlow<MapItem?>(null)

    /**
     * Wraps the selected item in a details sheet; distinctUntilChanged keeps overlay from emitting
     * again for an equal item.
     */
    private val detailsOverlay: Flow<OverlayContent.Sheet.Details?> = selectedItemFlow
        .map { item -> item?.let { OverlayContent.Sheet.Details(it) } }
        .distinctUntilChanged()

    /**
     * A search sheet appears only for a non-empty query that has results. A query of only spaces
     * is non-empty, but its results are null, so no sheet is produced.
     */
    private val searchOverlay: Flow<OverlayContent.Sheet.SearchResults?> =
        combine(searchQueryState, searchResults) { query, results ->
            if (query.isNotEmpty() && results != null) OverlayContent.Sheet.SearchResults(results) else null
        }.distinctUntilChanged()

    /**
     * Produces a routing panel only once the routing state reports itself complete.
     */
    private val routingOverlay: Flow<OverlayContent.Navigation.Routing?> =
        combine(routingState, travelModeFlow, routesFlow, stopSearchResults) { state, travelMode, routes, results ->
            if (state.isComplete) {
                // The user's mode wins only if its route is a Success; otherwise pickTravelMode
                // chooses. So a user choice whose route is still Loading or is an Error is not
                // shown here.
                val selectedMode =
                    if (userInteraction && routes[travelMode] is Resource.Success) travelMode
                    else pickTravelMode(routes)
                OverlayContent.Navigation.Routing(state, selectedMode, routes, results)
            } else {
                null
            }
        }.distinctUntilChanged()

    /**
     * Hands the map view the indoor data source only while location is enabled.
     */
    val indoorsLocationSource: Flow<IndoorsLocationDataSource?> =
        combine(indoorsSourceFlow, locationEnabledFlow) { dataSource, enabled ->
            if (enabled) dataSource else null
        }.distinctUntilChanged()

    /**
     * Snapshot of the routing panel taken by startRouting; a non-null value means turn-by-turn is
     * active.
     */
    private val navigationStartFlow = MutableStateFlow<OverlayContent.Navigation.Routing?>(null)

    private val turnByTurnOverlay: Flow<OverlayContent.Navigation.TurnByTurn?> =
        combine(navigationStartFlow, selectedManeuverIndex) { routing, maneuverIndex ->
            routing?.let {
                // Applies the same travel mode rule as startRouting, using the routes frozen in
                // the snapshot.
                val travelMode = if (userInteraction) it.travelMode else pickTravelMode(it.routes)
                OverlayContent.Navigation.TurnByTurn(it.routingState, travelMode, it.routes, maneuverIndex)
            }
        }.distinctUntilChanged()

    /**
     * While turn-by-turn runs, its travel mode chooses the route; otherwise travelModeFlow does. A
     * mode whose route is Loading, Error or absent gives null.
     */
    val selectedRoute: StateFlow<Route?> =
        combine(travelModeFlow, routesFlow, turnByTurnOverlay) { travelMode, routes, turnByTurn ->
            (routes[turnByTurn?.travelMode ?: travelMode] as? Resource.Success<Route>)?.data
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    /**
     * Priority order is turn-by-turn, then routing, then search results, then details, and
     * otherwise the idle sheet. Several handlers return early when this value is TurnByTurn.
     */
    val overlay: StateFlow<OverlayContent> =
        combine(detailsOverlay, searchOverlay, routingOverlay, turnByTurnOverlay) { details, search, routing, turnByTurn ->
            turnByTurn ?: routing ?: search ?: details ?: OverlayContent.Sheet.Idle.DEFAULT
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), OverlayContent.Sheet.Idle.DEFAULT)

    /**
     * Only turn-by-turn hides the bottom sheet; every other overlay keeps it visible.
     */
    val isBottomSheetVisible: StateFlow<Boolean> = overlay
        .map { it !is OverlayContent.Navigation.TurnByTurn }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), true)

    /**
     * True whenever neither a routing panel nor a turn-by-turn panel is shown.
     */
    val isRouteAvailable = overlay.map {
        // Before any subscriber the value is null, not false.
        it !is OverlayContent.Navigation.Routing && it !is OverlayContent.Navigation.TurnByTurn
    }.stateIn(
        viewModelScope,
        SharingStarted.Lazily,
        null
    )

    //graphics
    fun updateGraphicsLayer(
        isRemoved: Flow<Boolean>,
        isHidden: Flow<Boolean>
    ): Flow<GraphicsVisibility> = combine(isRemoved, isHidden) { removed, hidden ->
        if (removed && hidden) GraphicsVisibility.DELETE else if (hidden) GraphicsVisibility.INVISIBLE else GraphicsVisibility.VISIBLE
    }

    // Visibility
    val layerVisibilityFlow = MutableStateFlow<List<Pair<String, Boolean>>?>(null)

    // Layers that are not offered in the layer list
    private val hiddenLayerNames = setOf("Sites", "Facilities", "Levels", "Units", "Details")

    /**
     * Set when zoomToBuilding finds no matching result, and cleared by clearSearchError.
     */
    private val searchErrorFlow = MutableStateFlow(false)
    val searchError: StateFlow<Boolean> = searchErrorFlow.asStateFlow()

    /**
     * Starts at CENTER. The floor filter collectors treat any mode other than OFF as following the
     * location.
     */
    private val locationModeFlow = MutableStateFlow(LocationMode.CENTER)
    val locationMode: StateFlow<LocationMode> = locationModeFlow.asStateFlow()

    /**
     * Runs after every property initializer above it, so the flows these calls collect already
     * exist; placed before them, it would read nulls.
     */
    init {
        checkForUpdates()
        setupFloorFilterState()
        // Starts collecting before any map exists. RouteCollector records the initial request, so
        // a solve only follows a later change of the routing state.
        setupRouteLoading()
    }

    /**
     * Loads the map package on Dispatchers.IO and publishes the result through mapLoadState. After
     * the map itself, it sets up routing, the tables, address lookup, the layer list, the .mapx
     * definition and the categories, in that order.
     */
    fun loadArcGisMap(downloadFinished: DownloadState = DownloadState.Initial(false)) {
        // A loaded map is kept unless the call passes DownloadState.Finished, which reloads the
        // package after a new download.
        if (mapLoadState.value is MapLoadState.Loaded && downloadFinished != DownloadState.Finished) {
            return
        }

        viewModelScope.launch(Dispatchers.IO) {
            val mapPackage = mapPackageStore.getCurrentMap()
            // mmpkFile must be set before readMapxJson, which reads the same file as a zip.
            mmpkFile = File(externalFilesDir, mapPackage.fileName)

            // Load the map package
            val mobileMapPackage = MobileMapPackage(mmpkFile.path)
            // A failure of the package, the map or the basemap ends the load with Error, and the
            // later steps are skipped.
            mobileMapPackage.load().onFailure { error ->
                Log.e(logTag, "loadArcGisMap: $error")
                mapLoadState.value = MapLoadState.Error("Error loading MobileMapPackage: $error")
                return@launch
            }

            // Get the ArcGIS map and load it
            val arcGISMap = mobileMapPackage.maps.first()
            arcGISMap.load().onFailure { error ->
                Log.d(logTag, "arcGis Map load: $error")
                mapLoadState.value = MapLoadState.Error("Error loading ArcGISMap: $error")
                return@launch
            }

            // A map without a basemap skips this check entirely.
            arcGISMap.basemap.value?.load()?.onFailure { error ->
                Log.d(logTag, "basemap load: $error")
                mapLoadState.value = MapLoadState.Error("Error loading Basemap: $error")
                return@launch
            }

            // Load the floor manager
            arcGISMap.floorManager?.load()?.onFailure { error ->
                Log.d(logTag, "floorManager load: $error")
            }

            // Layer load results are not checked, so a layer that fails to load does not stop the
            // map from being published.
            arcGISMap.basemap.value?.baseLayers?.forEach { layer -> layer.load() }
            arcGISMap.basemap.value?.referenceLayers?.forEach { layer -> layer.load() }
            arcGISMap.operationalLayers.forEach { layer -> layer.load() }

            // Load the route task of the first routing network
            routeTaskFlow.value = arcGISMap.transportationNetworks.firstOrNull()?.let { dataset ->
                RouteTask(dataset).also { routeTask -> routeTask.load() }
            }

            // Load all the tables in the map package
            if (arcGISMap.tables.isNotEmpty()) {
                // Every table is loaded before mapLoadState turns Loaded; this step may also start
                // indoor positioning through the IPS table.
                setupLoadTables(arcGISMap.tables)
            }

            // Store the map in our state
            addressLookupHelper = AddressLookupHelper.getService(arcGISMap)
            // From here on, arcGisMapFlow can emit the map. getLayerFor still returns null until
            // readMapxJson below has set mapDefinition.
            mapLoadState.value = MapLoadState.Loaded(arcGISMap)

            // Passes the map directly because arcGisMapFlow may not have picked up the Loaded
            // state yet.
            updateVisibleLayers(arcGISMap)
            // Must come before setupCategories, which reads mapDefinition.
            readMapxJson()
            setupCategories()
        }
    }

    /**
     * Reads the category tree from mapDefinition.customProperties[0].value, a JSON string that
     * Moshi parses into CategoryWrapper. Any missing step gives null children.
     * topLevelWrapperCategory is still assigned, with id TOP_LEVEL and the localized title.
     */
    private fun setupCategories() {
        val categories = mapDefinition?.let { definition ->
            val mapDefinitionNode = definition["mapDefinition"] as? Map<*, *>
            val customProperties = mapDefinitionNode?.get("customProperties") as? List<*>
            val value = (customProperties?.firstOrNull() as Map<*, *>?)?.get("value") as? String
            value?.toByteArray()?.let { bytes ->
                Moshi.Builder().build()
                    .adapter(CategoryWrapper::class.java)
                    .fromJson(bytes.decodeToString())
                    ?.categories
            }
        }
        topLevelWrapperCategory = Category(
            "TOP_LEVEL",
            application.getString(R.string.top_level_category),
            Base64EncodedIcon("", ""),
            categories
        )
    }

    /**
     * Opens mmpkFile as a zip, reads the first entry whose extension is mapx and parses it into
     * mapDefinition as a generic Map. With no such entry, mapDefinition becomes null.
     */
    private fun readMapxJson() {
        val filePath = mmpkFile.path
        if (filePath.isBlank()) throw Exception("No mmpk file path to get mapx json.")

        // The extension is the text after the last dot, lowercased with Locale.US. So "x/Map.MAPX"
        // matches, and a name without a dot is compared whole.
        val jsonString = ZipFile(filePath).use { zipFile ->
            // Find the json file with .mapx file extension
            val mapxEntry = zipFile.entries()?.toList()?.firstOrNull { entry ->
                entry?.name?.split(".")?.lastOrNull()?.lowercase(Locale.US) == "mapx"
            } ?: return@use null
            zipFile.getInputStream(mapxEntry)?.use { inputStream ->
                inputStream.bufferedReader().use { it.readText() }
            }
        }
        mapDefinition = jsonString?.let {
            Moshi.Builder().build()
                .adapter<Map<String, Any>>(
                    Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)
                )
                .fromJson(it)
        }
    }

    /**
     * Starts the single RouteCollector, which turns changes of the route task, routing state and
     * position into route results.
     */
    private fun setupRouteLoading() {
        // Ref.ObjectRef is a mutable box shared with the collector. It holds the last routing
        // request so that equal requests are skipped across emissions.
        val lastRoutingState = Ref.ObjectRef<RoutingState?>()
        viewModelScope.launch {
            combine(routeTaskFlow, routingState, currentLocation) { routeTask, state, location ->
                Triple(routeTask, state, location)
            }.collect(RouteCollector(lastRoutingState, this@MapViewModel))
        }
    }

    /**
     * Loads all tables in order, then looks for a table named IPS_Positioning; without one, indoor
     * positioning is never set up.
     */
    private suspend fun setupLoadTables(featureTables: List<FeatureTable>) {
        // Load the tables
        featureTables.forEach { featureTable -> featureTable.load() }

        // Load IPS table data
        val ipsFeatureTable = featureTables.find { it.tableName == "IPS_Positioning" }
        if (ipsFeatureTable != null) {
            loadIpsTable(ipsFeatureTable)
        }
    }

    /**
     * Builds a query for the single newest row by the date field and loads the indoor data source
     * from it in a coroutine. A table without a DateCreated or Date_Created field is skipped.
     */
    private fun loadIpsTable(featureTable: FeatureTable) {
        val dateFieldName = findDateField(featureTable.fields) ?: return

        val queryParameters = QueryParameters().apply {
            maxFeatures = 1
            // Matches every row; with the descending order and maxFeatures 1, only the newest row
            // is returned.
            whereClause = "1 = 1"
            orderByFields.add(
                OrderBy(fieldName = dateFieldName, sortOrder = SortOrder.Descending)
            )
        }

        viewModelScope.launch {
            IndoorsSourceLoader(featureTable, queryParameters, this@MapViewModel).run()
        }
    }

    /**
     * Returns the field's actual name, so OrderBy uses its stored casing.
     */
    private fun findDateField(fields: List<Field>): String? {
        return fields.firstOrNull {
            it.name.equals("DateCreated", ignoreCase = true) ||
                    it.name.equals("Date_Created", ignoreCase = true)
        }?.name
    }

    /**
     * Does nothing until IndoorsSourceLoader has set indoorsSourceFlow. Any earlier indoors job is
     * cancelled first, so only one collector writes locationFlow.
     */
    private fun startIndoorsLocation() {
        val indoorsSource = indoorsSourceFlow.value ?: return
        indoorsJob?.cancel()

        // Watch the indoor location data source to get continuous indoor positions
        indoorsJob = viewModelScope.launch {
            // The collector is launched before start() so that positions emitted right after
            // starting are not missed. As a child of indoorsJob, it is cancelled along with it.
            launch {
                indoorsSource.locationChanged.collect { indoorsLocation ->
                    locationFlow.value = indoorsLocation
                }
            }
            indoorsSource.start()
        }
    }

    /**
     * Stops indoor position updates; setLocationModeState restarts them when a mode other than OFF
     * is set later.
     */
    fun cancelIndoorsJob() {
        indoorsJob?.cancel()
    }

    /**
     * Returns the point with the z value taken from the centre of the Levels feature that has the
     * given level id at that point, keeping x, y and the spatial reference. A null level id, point
     * or Levels table gives null; a failed or empty query gives the point with a null z.
     */
    private suspend fun getFloorLevelFeature(
        floorLevel: String?,
        point: Point?,
        arcGisMap: ArcGISMap
    ): Point? {
        if (floorLevel == null) return null
        if (point == null) return null

        val featureTable = FeatureTableLookup.findTable(arcGisMap, "Levels")
            ?: return null

        val requestParams = QueryParameters().apply {
            geometry = point
            // Doubles single quotes, so an id like A'B becomes A''B inside the SQL literal.
            whereClause = "LEVEL_ID='${floorLevel.replace("'", "''")}'"
            returnGeometry = true
        }

        val features = featureTable.queryFeatures(requestParams).getOrNull()

        val level = features?.map { it.getCenterPoint() }?.firstOrNull()
        return Point(point.x, point.y, level?.z, spatialReference = point.spatialReference)
    }

    /**
     * Picks whichever of WALKING and BUS comes first in TravelMode2 order and has any entry, even
     * one still Loading or failed. Without either, it takes the first key with a Success, then any
     * key, and WALKING for an empty map. Example: {BUS: Error} gives BUS, and an empty map gives
     * WALKING.
     */
    private fun pickTravelMode(routeResults: Map<TravelMode2, Resource<Route>>): TravelMode2 {
        val preferredMode = routeResults.entries
            .sortedBy { it.key.ordinal }
            .firstOrNull { entry ->
                entry.key == TravelMode2.WALKING || entry.key == TravelMode2.BUS
            }?.key

        return preferredMode
            ?: routeResults
                .filterValues { it is Resource.Success && it.data != null }
                .keys
                .firstOrNull()
            ?: routeResults.keys.firstOrNull()
            ?: TravelMode2.WALKING
    }

    /**
     * Update the list of layers shown in the layer list with their visibility
     */
    private fun updateVisibleLayers(arcGISMap: ArcGISMap? = null) {
        // Without an argument it falls back to arcGisMapFlow, which is what setLayerVisible relies
        // on.
        val map = arcGISMap ?: arcGisMapFlow.value
        // Layers whose name starts with any hidden prefix are left out, so a layer called "Units
        // 2" is hidden too. A null map gives a null list.
        layerVisibilityFlow.value = map?.operationalLayers
            ?.filter { layer -> hiddenLayerNames.none { layer.name.startsWith(it) } }
            ?.map { layer -> layer.name to layer.isVisible }
    }

    /**
     * Search buildings, POIs and rooms by name
     */
    private suspend fun search(query: String): List<SearchResult> {
        // Returns an empty list until a map is available.
        val results = mutableListOf<SearchResult>()
        val arcGISMap = arcGisMapFlow.value ?: return results
        // Quotes are doubled so the query cannot leave the SQL string literal
        val escapedQuery = query.replace("'", "''")

        // Search buildings
        val buildingTable = FeatureTableLookup.findTable(arcGISMap, "Facilities")
        // Finds up to 20 buildings in Facilities whose NAME contains the query; their display name
        // comes from NAME_LONG.
        val buildingQuery = QueryParameters().apply {
            maxFeatures = 20
            whereClause = "NAME LIKE '%$escapedQuery%'"
        }

        if (buildingTable != null) {
            val buildingResult = buildingTable.queryFeatures(buildingQuery)
            // A failed query is only logged, and search goes on with the next tables.
            if (buildingResult.isSuccess) {
                buildingResult.getOrThrow().forEach { feature ->
                    val name = feature.attributes.getOrDefault("NAME_LONG", "").toString()
                    val displayPoint = feature.getCenterPoint()
                    // The display and navigation points are the same projected centre, and are
                    // null when the geometry cannot be projected.
                    val navigationPoint = feature.getCenterPoint()
                    results.add(
                        SearchResult(
                            name,
                            displayPoint,
                            navigationPoint,
                            lookupAddress(feature.attributes),
                            null,
                            feature.geometry,
                            feature.attributes,
                            SearchResultType.BUILDING
                        )
                    )
                }
            }
            buildingResult.exceptionOrNull()?.let { Log.e(logTag, "query Facility  $it") }
        }

        // Search POIs and rooms
        listOf("Units", "Points of Interest").forEach { layerName ->
            val table = FeatureTableLookup.findTable(arcGISMap, layerName)
            val params = QueryParameters().apply {
                maxFeatures = 20
                whereClause =
                    "Suchfeld1 LIKE '%$escapedQuery%' OR Suchfeld2 LIKE '%$escapedQuery%' OR Suchfeld3 LIKE '%$escapedQuery%' OR NAME_LONG LIKE '%$escapedQuery%' OR NAME LIKE '%$escapedQuery%'"
                // Up to 20 matches per table, largest Fläche first, so at most 60 results in
                // total.
                orderByFields.add(OrderBy("Fläche", SortOrder.Descending))
            }

            if (table != null) {
                val featureResult = table.queryFeatures(params)
                if (featureResult.isSuccess) {
                    featureResult.getOrThrow().forEach { feature ->
                        val name = feature.attributes.getOrDefault("NAME_LONG", "").toString()
                        // A unit or POI whose NAME_LONG equals an earlier result's name is
                        // skipped; buildings are not checked against each other.
                        if (results.none { it.name == name }) {  // Avoid duplicates
                            val displayPoint = feature.getCenterPoint()
                            val navigationPoint = feature.getCenterPoint()
                            results.add(
                                SearchResult(
                                    name,
                                    displayPoint,
                                    navigationPoint,
                                    lookupAddress(feature.attributes),
                                    null,
                                    feature.geometry,
                                    feature.attributes,
                                    SearchResultType.POI_OR_ROOM
                                )
                            )
                        }
                    }
                }
                featureResult.exceptionOrNull()?.let { Log.e(logTag, "query Feature  $it") }
            }
        }

        return results
    }

    /**
     * Projects the element's geometry to WGS84 and returns the centre of its extent. The result is
     * null without a geometry, without a spatial reference, or when the projection fails.
     */
    private fun GeoElement.getCenterPoint(): Point? {
        val geometry = geometry ?: return null

        // Try to project the geometry if it has a defined SpatialReference
        val projectedGeometry = if (geometry.spatialReference != null) {
            GeometryEngine.projectOrNull(geometry, SpatialReference.wgs84())
        } else null

        return projectedGeometry?.extent?.center
    }

    /**
     * Handle building selection from search
     */
    private fun selectBuildingResult(searchResult: SearchResult) {
        // zoomToGeometry also resets the routing state, so picking a result ends any route being
        // built.
        zoomToGeometry(searchResult.geometry)
        selectedItemFlow.value = MapItem.Building(
            searchResult.name,
            searchResult.url,
            searchResult.address,
            searchResult.displayPoint,
            searchResult.geometry
        )
    }

    /**
     * Rooms and POIs are shown and, when their attributes hold a LEVEL_ID string, that level is
     * queued as the floor to select. Buildings are zoomed to and shown as a Building item.
     */
    fun onSearchResultSelected(searchResult: SearchResult) {
        when (searchResult.category) {
            SearchResultType.POI_OR_ROOM -> {
                showRoom(
                    searchResult.attributes,
                    searchResult.geometry,
                    searchResult.displayPoint,
                    searchResult.address
                )
                val levelId = getLevelId(searchResult.attributes)
                if (levelId != null) {
                    setFloorLevelId(levelId)
                }
            }

            SearchResultType.BUILDING -> selectBuildingResult(searchResult)
        }
    }

    fun setCurrentLocation(location: Location) {
        gpsLocationFlow.value = location
    }

    fun trackLocation(locations: Flow<Location?>) {
        viewModelScope.launch {
            // Each call launches another collector that runs until the ViewModel is cleared; all
            // write the same device location.
            locations.collect { location -> gpsLocationFlow.value = location }
        }
    }

    /**
     * Zoom to specified geometry
     */
    private fun zoomToGeometry(geometry: Geometry?) {
        // Sends the geometry's extent enlarged by 25 percent; a null geometry sends nothing.
        if (geometry != null) {
            zoomEvents.send(getPaddedExtent(geometry))
        }
        // Runs even for a null geometry, so every selection made through this method clears the
        // route.
        resetRouteState()
    }

    /**
     * Handle a click on a POI or Room
     */
    private fun onPoiOrRoomClicked(geoElement: GeoElement) {
        // Runs in a coroutine because lookupAddress suspends, so the selection appears only after
        // the lookup.
        viewModelScope.launch {
            val attributes = geoElement.attributes
            val geometry = geoElement.geometry
            val displayPoint = geoElement.getCenterPoint()
            showRoom(attributes, geometry, displayPoint, lookupAddress(geoElement.attributes))
        }
    }

    /**
     * Mark a POI or Room as selected and focus
     */
    fun showRoom(
        attributes: Map<String, Any?>,
        geometry: Geometry?,
        displayPoint: Point?,
        address: String?
    ) {
        // Zoom to geometry
        zoomToGeometry(geometry)

        // NAME is used when the key exists, and Angebote only when NAME is absent. RaumNr,
        // Gebäude, Geschoss, CategoryType and Anzeigetext are kept only when they are strings.
        selectedItemFlow.value = MapItem.PoiOrRoom(
            attributes.getOrDefault("NAME", attributes.getOrDefault("Angebote", "")).toString(),
            attributes["RaumNr"] as? String,
            attributes["Gebäude"] as? String,
            attributes["Geschoss"] as? String,
            attributes.getOrDefault("USE_TYPE", "").toString(),
            attributes["CategoryType"] as? String,
            attributes["Anzeigetext"] as? String,
            displayPoint,
            geometry,
            address
        )
    }

    /**
     * Handle a building clicked on the map
     */
    private fun onBuildingClicked(geoElement: GeoElement) {
        // The zoom and route reset happen at once; the Building item is published after the
        // address lookup inside the coroutine.
        zoomToGeometry(geoElement.geometry)
        viewModelScope.launch {
            selectedItemFlow.value = MapItem.Building(
                geoElement.attributes.getOrDefault(
                    "NAME",
                    geoElement.attributes.getOrDefault("Angebote", "")
                ).toString(),
                geoElement.attributes.getOrDefault("Link", "")?.toString(),
                lookupAddress(geoElement.attributes),
                geoElement.getCenterPoint(),
                geoElement.geometry
            )
        }
    }

    /**
     * Mark a POI as selected and focus
     */
    private fun onPoiClicked(geoElement: GeoElement) {
        zoomToGeometry(geoElement.geometry)
        // No address lookup is made for these elements, and a name that is not a string becomes an
        // empty string.
        selectedItemFlow.value = MapItem.Poi(
            geoElement.attributes.getOrDefault(
                "NAME",
                geoElement.attributes.getOrDefault("Angebote", "")
            ) as? String ?: "",
            geoElement.attributes["Beschreibung"] as? String,
            geoElement.attributes["Details_und_Anmeldung"] as? String,
            geoElement.getCenterPoint(),
            geoElement.geometry,
            null
        )
    }

    /**
     * Clear selected map items
     */
    fun clearSelection() {
        selectedItemFlow.value = null
    }

    /**
     * Reset the current route state
     */
    fun resetRouteState() {
        // Clears both stops, the stop search and every route result. userInteraction goes back to
        // false, so the next route's mode is chosen by pickTravelMode.
        routeStateFlow.value = RoutingState()
        stopSearchQueryFlow.value = ""
        stopSearchModeFlow.value = null
        routeResultsFlow.value = emptyMap()
        userInteraction = false
    }

    /**
     * Keeps the extent's centre and scales width and height by 1.25, so a 200 by 80 extent becomes
     * 250 by 100.
     */
    private fun getPaddedExtent(geometry: Geometry): Envelope {
        val extent = geometry.extent
        return Envelope(extent.center, extent.width * 1.25, 1.25 * extent.height)
    }

    /**
     * Returns the places of a category, nearest to the indoor position first if one is known
     */
    suspend fun getElementsFromCategory(category: Category, zoomLevel: Int? = 0): List<Place> =
        withContext(Dispatchers.IO) {
            // Only an indoor position is used; GPS positions affect neither the ordering nor the
            // search area.
            val currentPlacePoint = locationFlow.value?.position

            // A category with a layer URI queries its own layer; one without collects the places
            // of its child categories recursively.
            val places: List<Place>? = if (category.layerUri != null) {
                // getLayerFor needs mapDefinition, so before readMapxJson has run, every layer
                // category gives an empty list.
                val layer = getLayerFor(category) ?: return@withContext emptyList()
                val query = QueryParameters()
                query.whereClause = category.filterExpression ?: ""
                query.returnGeometry = true
                val projectedPoint = currentPlacePoint?.let {
                    GeometryEngine.projectOrNull(it, SpatialReference.wgs84())
                }
                if (zoomLevel != null && projectedPoint != null) {
                    // The square search box grows by a factor of 3.3 per zoom step, in the WGS84
                    // point's units. Level 0 gives 0.001, level 1 gives 0.0033, level 2 gives
                    // 0.01089, and level 5 about 0.391.
                    val searchSize = 3.3.pow(zoomLevel) * 0.001
                    query.geometry = Envelope(projectedPoint, searchSize, searchSize)
                    query.spatialRelationship = SpatialRelationship.Intersects
                } else {
                    // Without a position or zoom level, the first 400 features are taken, ordered
                    // by NAME, or by Angebote for the Mobilitaet and Mobility layers.
                    query.maxFeatures = 400
                    if (layer.name != "Mobilitaet" && layer.name != "Mobility") {
                        query.orderByFields.add(OrderBy("NAME", SortOrder.Ascending))
                    } else {
                        query.orderByFields.add(OrderBy("Angebote", SortOrder.Ascending))
                    }
                }
                // A null map or a failed query makes places null, which ends in an empty list.
                val featureTable = if (arcGisMapFlow.value != null) layer.featureTable else null
                featureTable?.queryFeatures(query)?.getOrNull()?.map { feature ->
                    Place(feature, category.id)
                }
            } else {
                // Children receive the same zoom level, and their results are already sorted and
                // capped before being merged here.
                category.categories?.map { child ->
                    getElementsFromCategory(child, zoomLevel)
                }?.flatten()
            }

            if (places == null) return@withContext emptyList()

            val layerName = getLayerFor(category)?.name
            // Only the first place per NAME stays, and all places without a NAME string collapse
            // into one. Mobility places are keyed by Longitude and Latitude instead: two entries
            // at 1.0 and 2.0 both give "1.0 |2.0 ", and only the first stays.
            val filteredResults = if (layerName != "Mobility" && layerName != "Mobilitaet") {
                places.distinctBy { place -> place.feature.attributes["NAME"] as? String }
            } else {
                // Mobility entries are told apart by their coordinates
                places.distinctBy { place ->
                    val longitude = place.feature.attributes["Longitude"] as? Double
                    "$longitude |${place.feature.attributes["Latitude"]} "
                }
            }

            if (currentPlacePoint != null) {
                // Widen the search area until enough places are found
                if (zoomLevel != null && filteredResults.size < MAX_VISIBLE_ITEMS) {
                    // With fewer than 400 places, the search repeats at the next zoom level. For
                    // example, zoom 0 with 12 results retries at 1, then 2, and so on until 400
                    // are found; after level 5, it falls back to a query without an area.
                    return@withContext if (zoomLevel < 5) {
                        getElementsFromCategory(category, zoomLevel + 1)
                    } else {
                        getElementsFromCategory(category, null)
                    }
                }
                // With a position, the nearest 400 are returned; the null zoom level of the final
                // fallback always ends here.
                return@withContext filteredResults.sortedWith(DistanceComparator(currentPlacePoint))
                    .take(MAX_VISIBLE_ITEMS)
            }
            // Without a position, results are sorted by name and capped.
            filteredResults
                .sortedWith(NameComparator())
                .take(MAX_VISIBLE_ITEMS)
        }

    /**
     * Stores the first two parts of a level id in selectedBuildingFlow, so "S.F.L" becomes "S.F".
     * An id that does not split into at least three parts gives ".". This flow drives
     * FacilityFloorSelector.
     */
    fun setFloorLevelIdState(floorLevelId: String) {
        val (floor, labelFloor, _) = parseFloorLevelId(floorLevelId)
        selectedBuildingFlow.value = "$floor.$labelFloor"
    }

    /**
     * Called from init and after deleteMap; it runs the repository check on Dispatchers.IO.
     */
    fun checkForUpdates() {
        viewModelScope.launch(Dispatchers.IO) {
            updateStateFlow.value = repository.checkForUpdates()
        }
    }

    /**
     * Turning location on always resets the mode to CENTER, and turning it off sets OFF.
     */
    fun setLocationFromFlow(isEnabled: Boolean) {
        locationEnabledFlow.value = isEnabled
        setLocationModeState(if (isEnabled) LocationMode.CENTER else LocationMode.OFF)
    }

    /**
     * Indoor positioning that hiding the details sheet cancelled starts again once the location is
     * followed again.
     */
    fun setLocationModeState(newState: LocationMode) {
        locationModeFlow.value = newState
        // isActive == false holds only for an indoors job that exists but has ended or been
        // cancelled. With no job yet, nothing is started here.
        if (newState != LocationMode.OFF && indoorsJob?.isActive == false) {
            startIndoorsLocation()
        }
    }

    /**
     * Look up the address of a level or facility from its attributes
     */
    suspend fun lookupAddress(attributes: Map<String, Any?>): String? {
        // A LEVEL_ID is looked up without its first dot-separated part, so "A.B.C" queries "B.C".
        // FACILITY_ID is used as it is, and only when LEVEL_ID is absent. Without either key, or
        // before the map has created the helper, the result is null.
        if (attributes.containsKey("LEVEL_ID")) {
            val facilityLevelId = attributes.getOrDefault("LEVEL_ID", "").toString()
                .split(".")
                .drop(1)
                .joinToString(".")
            return addressLookupHelper?.lookupAddress(facilityLevelId)
        }
        if (attributes.containsKey("FACILITY_ID")) {
            val facilityId = attributes.getOrDefault("FACILITY_ID", "").toString()
            return addressLookupHelper?.lookupAddress(facilityId)
        }
        return null
    }

    /**
     * Zooms to a building by name or level id
     */
    fun zoomToBuilding(searchQuery: String) {
        // Ignored until a map is loaded, and for an empty query; otherwise the search runs on
        // Dispatchers.IO.
        if (mapLoadState.value is MapLoadState.Loaded && searchQuery.isNotEmpty()) {
            viewModelScope.launch(Dispatchers.IO) {
                val results = search(searchQuery)
                if (results.isNotEmpty()) {
                    // First tries a result whose name matches the query with all spaces removed,
                    // then one whose LEVEL_ID without dots matches. For example, "AB 1" matches a
                    // name "AB1" or a LEVEL_ID "A.B.1".
                    val building = results.firstOrNull {
                        it.name.replace(" ", "") == searchQuery.replace(" ", "")
                    } ?: results.firstOrNull {
                        it.attributes["LEVEL_ID"].toString().replace(".", "") == searchQuery.replace(" ", "")
                    }

                    if (building != null) {
                        onSearchResultSelected(building)
                    } else {
                        // Building not found, show error
                        searchErrorFlow.value = true
                    }
                } else {
                    // Search failed, show error
                    searchErrorFlow.value = true
                }
            }
        }
    }

    /**
     * Deletes the current map and all cached map data.
     */
    fun deleteMap() {
        // The update state is reset at once; the download is removed and a new check runs in the
        // background.
        updateStateFlow.value = UpdateState.None
        viewModelScope.launch(Dispatchers.IO) {
            repository.removeDownload()
            checkForUpdates()
        }
    }

    /**
     * Only forwards to the repository's cancelDownload.
     */
    fun clearRouteCache() {
        repository.cancelDownload()
    }

    fun downloadMap() {
        viewModelScope.launch(Dispatchers.IO) { repository.fetchData() }
    }

    /**
     * A call with the current mode changes nothing, not even userInteraction.
     */
    fun setTravelMode(type: TravelMode2, userInteraction: Boolean) {
        if (travelModeFlow.value != type) {
            this.userInteraction = userInteraction
            travelModeFlow.value = type
        }
    }

    /**
     * Only a top-level operational layer with exactly this name is changed, but the visibility
     * list is rebuilt either way.
     */
    fun setLayerVisible(layer: String, checked: Boolean) {
        val arcGISMap = arcGisMapFlow.value
        val mapLayer = arcGISMap?.operationalLayers?.find { it.name == layer }
        if (mapLayer != null) {
            mapLayer.isVisible = checked
        }
        updateVisibleLayers()
    }

    fun setSearchFromSelector(isFromSelector: Boolean) {
        isFromSelectorFlow.value = isFromSelector
    }

    fun setLanguageKey(languageKey: String) {
        this.languageKey = languageKey
    }

    fun setSearchQuery(newQuery: String) {
        searchQueryFlow.value = newQuery
    }

    /**
     * Normalizes the id to its first three parts and queues it for FloorLevelSelector. So
     * "S.F.L.X" becomes "S.F.L", and a shorter id becomes "..".
     */
    fun setFloorLevelId(floorLevelId: String) {
        val (baseId, floorLevel, batchId) = parseFloorLevelId(floorLevelId)
        floorSelectionFlow.value = "$baseId.$floorLevel.$batchId"
    }

    /**
     * Splits a floor level id of the form {BaseId}.{LevelId}.{BatchId}
     */
    private fun parseFloorLevelId(floorLevelId: String): Triple<String, String, String> {
        // Ids with fewer than three parts throw on indexing and are logged; parts after the third
        // are ignored.
        try {
            val idArray = floorLevelId.split(".")
            return Triple(idArray[0], idArray[1], idArray[2])
        } catch (e: Exception) {
            Log.d(logTag, "Error parsing floor level id=${floorLevelId}: $e")
        }
        // Three empty strings stand for an id that could not be parsed.
        return Triple("", "", "")
    }

    /**
     * Clears the update state value.
     */
    fun cancelPendingUpdate() {
        updateStateFlow.value = UpdateState.None
    }

    fun clearFloorSelection() {
        floorSelectionFlow.value = null
    }

    fun clearBuildingSelection() {
        selectedBuildingFlow.value = null
    }

    /**
     * Four collectors push selections into the floor filter. The floor selection is cleared after
     * being applied because a MutableStateFlow drops a value equal to its current one, so a
     * repeated selection of the same id would otherwise never reach the filter. The building
     * selection stays until it is cleared, which clears the floor filter.
     */
    private fun setupFloorFilterState() {
        // Applies the maneuver's level from floorLevelIdFlow to the filter.
        viewModelScope.launch(Dispatchers.IO) {
            combine(floorLevelIdFlow, floorFilterState) { levelId, state ->
                levelId to state
            }.collect(SelectedLevelUpdater)
        }
        // Follows the indoor position's floor while the location is followed and neither the
        // selector nor turn-by-turn is active.
        viewModelScope.launch(Dispatchers.IO) {
            combine(
                indoorFloorLevelId,
                floorFilterState,
                isFromSelectorFlow,
                locationModeFlow
            ) { levelId, state, isFromSelector, mode ->
                FloorFilterCombiner.combine(levelId, state, isFromSelector, mode)
            }.collect(FloorSelectionCollector(this@MapViewModel))
        }
        // Selects a level for the building in selectedBuildingFlow, following the rules of
        // FacilityFloorSelector.
        viewModelScope.launch(Dispatchers.IO) {
            combine(
                selectedBuildingFlow,
                locationModeFlow,
                floorFilterState,
                indoorFloorLevelId
            ) { facilityId, mode, state, indoorLevelId ->
                Quadruple(facilityId, mode != LocationMode.OFF, state, indoorLevelId)
            }.collect(FacilityFloorSelector(this@MapViewModel))
        }
        // Applies the one-off level ids queued by setFloorLevelId.
        viewModelScope.launch(Dispatchers.IO) {
            combine(floorSelectionFlow, floorFilterState) { levelId, state ->
                levelId to state
            }.collect(FloorLevelSelector(this@MapViewModel))
        }
    }

    /**
     * Marks the departure as text being searched and runs a stop search with the trimmed name;
     * setRoutePoint later turns it into a location.
     */
    fun setDepartureStop(stopName: String) {
        routeStateFlow.update { value ->
            value.copy(departure = MapLabel.Search(stopName))
        }
        stopSearchQueryFlow.value = stopName.trim()
        stopSearchModeFlow.value = StopSearchMode.DEPARTURE
    }

    /**
     * Same as setDepartureStop, but for the destination.
     */
    fun setDestinationStop(stopName: String) {
        routeStateFlow.update { value ->
            value.copy(destination = MapLabel.Search(stopName))
        }
        stopSearchQueryFlow.value = stopName.trim()
        stopSearchModeFlow.value = StopSearchMode.DESTINATION
    }

    /**
     * Sets the stop that is currently searched for to the given point
     */
    fun setRoutePoint(point: Point, name: String) {
        // Fills the stop that the active stop search belongs to; with no search active, the stops
        // stay unchanged. Either way the stop search ends, which makes stopSearchResults null.
        routeStateFlow.update { value ->
            when (stopSearchModeFlow.value) {
                StopSearchMode.DEPARTURE -> value.copy(departure = MapLabel.Location(point, name))
                StopSearchMode.DESTINATION -> value.copy(destination = MapLabel.Location(point, name))
                null -> value
            }
        }
        stopSearchQueryFlow.value = ""
        stopSearchModeFlow.value = null
    }

    /**
     * Builds a new RoutingState with departure and destination exchanged, so RouteCollector sees a
     * changed request and solves again.
     */
    fun swapStops() {
        routeStateFlow.update { value ->
            RoutingState(value.destination, value.departure)
        }
    }

    /**
     * Starts routing to the destination, from the current position if one is usable
     */
    fun navigateTo(destinationPoint: Point, destinationName: String) {
        // Clears the selected item, so the details sheet no longer backs the overlay.
        selectedItemFlow.value = null
        // && binds tighter than ||. The position becomes the departure when a GPS fix exists and
        // the map's initial viewpoint does not overlap the first facility, or when an indoor
        // position carries a floor level id. Otherwise the departure is None.
        val departure =
            if (gpsLocationFlow.value != null && !isInitialViewpointOnFacility() ||
                locationFlow.value != null && indoorFloorLevelId.value != null
            ) MapLabel.Gps else MapLabel.None
        routeStateFlow.value = RoutingState(departure, MapLabel.Location(destinationPoint, destinationName))
    }

    /**
     * True when the first facility's geometry intersects the initial viewpoint's target geometry;
     * any missing piece gives false.
     */
    fun isInitialViewpointOnFacility(): Boolean {
        val facility = arcGisMapFlow.value?.floorManager?.facilities?.firstOrNull() ?: return false
        val facilityGeometry = facility.geometry ?: return false
        val targetGeometry = arcGisMapFlow.value?.initialViewpoint?.targetGeometry ?: return false
        return GeometryEngine.intersects(facilityGeometry, targetGeometry)
    }

    /**
     * Freezes the current routes and mode into navigationStartFlow, which switches overlay to
     * turn-by-turn, then focuses the first maneuver.
     */
    fun startRouting() {
        // Clears the selector flag that FloorSelectionCollector checks.
        isFromSelectorFlow.value = false
        val routes = routesFlow.value
        val travelMode = if (userInteraction) travelModeFlow.value else pickTravelMode(routes)
        navigationStartFlow.value =
            OverlayContent.Navigation.Routing(routingState.value, travelMode, routes, null)
        selectManeuver(0)
    }

    /**
     * Ends turn-by-turn, and the routing panel shows again if the routing state is still complete.
     * The maneuver level is cleared as well.
     */
    fun stopNavigation() {
        routeIndexFlow.value = null
        navigationStartFlow.value = null
        floorLevelIdFlow.value = null
    }

    /**
     * Focuses the maneuver at the given index and selects its floor level
     */
    fun selectManeuver(index: Int) {
        routeIndexFlow.value = index
        // selectedRoute follows turn-by-turn's mode, so the maneuvers come from the route being
        // navigated.
        val directionManeuvers = selectedRoute.value?.directionManeuvers
        val maneuver = directionManeuvers?.getOrNull(index)

        // A point maneuver is zoomed to directly, and a line maneuver at the start of its first
        // part; either one becomes the point used to find the facility.
        var focusPoint: Point? = (maneuver?.geometry as? Point)?.also { zoomEvents.send(it) }
        (maneuver?.geometry as? Polyline)?.parts?.first()?.startPoint?.let { startPoint ->
            zoomEvents.send(startPoint)
            focusPoint = startPoint
        }

        // The last maneuver shows the level it leads to, all others the level they start on
        val verticalOrder =
            if (directionManeuvers != null && index == directionManeuvers.lastIndex) maneuver?.toLevel
            else maneuver?.fromLevel

        val point = focusPoint
        // Only the first facility whose geometry contains the focus point is used; with no such
        // facility, or no point, the floor is left as it is.
        val levels = arcGisMapFlow.value?.floorManager?.facilities?.firstOrNull { facility ->
            val facilityGeometry = facility.geometry
            facilityGeometry != null && point != null && GeometryEngine.contains(facilityGeometry, point)
        }?.levels ?: return

        // The level with the maneuver's vertical order becomes floorLevelIdFlow, which
        // SelectedLevelUpdater applies.
        val level = levels.firstOrNull { it.verticalOrder == verticalOrder }
        if (level != null) {
            floorLevelIdFlow.value = level.id
        }
    }

    fun setRotationAngle(rotationAngle: Double) {
        rotationFlow.update { rotationAngle }
    }

    /**
     * Returns LEVEL_ID only when it is a String; other types and a missing key give null.
     */
    fun getLevelId(attributes: Map<String, Any?>): String? {
        return try {
            attributes.getOrDefault("LEVEL_ID", null) as? String
        } catch (e: Exception) {
            null
        }
    }

    fun clearSearchError() {
        searchErrorFlow.value = false
    }

    /**
     * Handles a tap on the map. Failed identify results and taps during turn-by-turn are ignored.
     * Layers are tried in a fixed order, and only the first element of the first matching layer
     * counts.
     */
    fun handleIdentifyResults(result: Result<List<IdentifyLayerResult>>) {
        val results = result.getOrNull() ?: return
        if (overlay.value is OverlayContent.Navigation.TurnByTurn) return

        val poi = results
            .firstOrNull { it.layerContent.name == "Points of Interest" }
            ?.geoElements?.firstOrNull()

        // A Points of Interest element whose CategoryType is Mobilitaet falls through to the
        // mobility layer check below.
        if (poi != null && poi.attributes["CategoryType"] != "Mobilitaet") {
            onPoiOrRoomClicked(poi)
            return
        }

        val mobility = results
            .firstOrNull { it.layerContent.name == "Mobilitaet" || it.layerContent.name == "Mobility" }
            ?.geoElements?.firstOrNull()

        // Mobility elements go to onPoiClicked, which shows them without an address.
        if (mobility != null) {
            onPoiClicked(mobility)
            return
        }

        val room = results
            .firstOrNull { it.layerContent.name == "Units" }
            ?.geoElements?.firstOrNull()

        // Rooms come next, then buildings; a tap on none of these layers changes nothing.
        if (room != null) {
            onPoiOrRoomClicked(room)
            return
        }

        val building = results
            .firstOrNull { it.layerContent.name == "Facilities" }
            ?.geoElements?.firstOrNull()

        if (building != null) {
            onBuildingClicked(building)
        }
    }

    /**
     * Looks only at top-level operational layers with exactly this name; a layer that is not a
     * feature layer gives null.
     */
    private fun getFeatureTable(name: String): ArcGISFeatureTable? {
        val layer = arcGisMapFlow.value?.operationalLayers?.firstOrNull { it.name == name } ?: return null
        return if (layer is FeatureLayer) layer.featureTable as ArcGISFeatureTable else null
    }

    /**
     * Finds the feature layer whose name the map definition gives for the category's layer URI,
     * searching top-level layers and one level inside group layers. The loop does not stop at a
     * match, so a later match replaces an earlier one.
     */
    private fun getLayerFor(category: Category): FeatureLayer? {
        if (mapDefinition == null) return null
        val name = layerDefinitionName(category)

        var featureLayer: Layer? = null
        arcGisMapFlow.value?.operationalLayers?.forEach { layer ->
            if (layer.name == name) {
                if (layer is FeatureLayer) featureLayer = layer
            } else if (layer is GroupLayer) {
                layer.layers.firstOrNull { it is FeatureLayer && it.name == name }
                    ?.let { featureLayer = it }
            }
        }
        return featureLayer as FeatureLayer?
    }

    /**
     * Reads the layerDefinitions list of the .mapx JSON and returns the name of the first
     * definition whose uRI equals the category's layerUri, or null when none matches.
     */
    private fun layerDefinitionName(category: Category): String? {
        val layerDefinitions = mapDefinition?.get("layerDefinitions") as? List<*> ?: return null
        return layerDefinitions
            .mapNotNull { LayerDefinition.fromMap(it as Map<String, Any>) }
            .firstOrNull { it.uRI == category.layerUri }
            ?.name
    }

    /**
     * Reads the newest IPS row and turns its globalid into the site Guid, which is null when there
     * are no rows. It then builds the IndoorsLocationDataSource from the IPS, Pathways and Levels
     * tables and starts positioning. A failed query leaves indoor positioning off.
     */
    private class IndoorsSourceLoader(
        private val table: FeatureTable,
        private val parameters: QueryParameters,
        private val mapViewModel: MapViewModel
    ) {
        suspend fun run() {
            table.queryFeatures(parameters)
                .onSuccess { siteResult ->
                    val siteGuid = siteResult.firstOrNull()?.let { Guid(it.attributes["globalid"].toString()) }
                    mapViewModel.indoorsSourceFlow.value = IndoorsLocationDataSource(
                        table,
                        mapViewModel.getFeatureTable("Pathways"),
                        mapViewModel.getFeatureTable(mapViewModel.levelsTableName),
                        siteGuid
                    )
                    mapViewModel.startIndoorsLocation()
                }
        }
    }

    /**
     * Receives each combination of route task, routing state and position, and solves the routes
     * for it. Only the routing request is compared with the last one, so a new position or a route
     * task arriving later does not start a solve by itself; the position is read when the request
     * changes.
     */
    private class RouteCollector(
        private val state: Ref.ObjectRef<RoutingState?>,
        private val mapViewModel: MapViewModel
    ) : FlowCollector<Triple<RouteTask?, RoutingState, Location?>> {
        override suspend fun emit(value: Triple<RouteTask?, RoutingState, Location?>) {
            val (task, request, location) = value
            // Only reload the routes when the request has changed
            if (request == state.element) return
            state.element = request

            // Without a map, the floor-based point is skipped and the raw position is used.
            val map = mapViewModel.arcGisMapFlow.value
            val locationPoint = if (map == null) {
                null
            } else {
                // The floor level id is read from the key "floorLevelId" of the position's source
                // properties.
                val floorLevelId =
                    location?.additionalSourceProperties?.getOrDefault("floorLevelId", null) as? String
                mapViewModel.getFloorLevelFeature(floorLevelId, location?.position, map)
            }

            // A Gps stop uses the position lifted to its floor's height when available, and the
            // raw position otherwise. Other labels, such as a text still being searched, give no
            // point.
            val startPoint = when (val origin = request.departure) {
                is MapLabel.Gps -> locationPoint ?: location?.position
                is MapLabel.Location -> origin.getPoint()
                else -> null
            }
            val endPoint = when (val destination = request.destination) {
                is MapLabel.Gps -> locationPoint ?: location?.position
                is MapLabel.Location -> destination.getPoint()
                else -> null
            }

            // Both ends must resolve; with a missing end or no route task, all previous results
            // are cleared.
            val stops = listOfNotNull(startPoint, endPoint).map { Stop(it) }
            if (task == null || stops.size != 2) {
                mapViewModel.routeResultsFlow.value = emptyMap()
                return
            }

            // If the default parameters cannot be created, the earlier results stay.
            val parameters = task.createDefaultParameters().getOrNull() ?: return
            parameters.setStops(stops)
            parameters.returnDirections = true
            // The language and the Campus directions style apply to every travel mode.
            parameters.directionsLanguage = mapViewModel.languageKey
            parameters.directionsStyle = DirectionsStyle.Campus

            // Solve the route for every travel mode in parallel and wait for all of them
            mapViewModel.travelModes.value.map { (travelModeKey, mode) ->
                mapViewModel.viewModelScope.launch(Dispatchers.IO) {
                    // joinAll keeps this collector suspended until every mode is solved, so the
                    // next request is handled only afterwards.
                    RouteSolver(mapViewModel, parameters, mode, task, travelModeKey).run()
                }
            }.joinAll()
        }
    }

    /**
     * Solves one travel mode and records Loading, then Success or Error, under its key in
     * routeResultsFlow.
     */
    private class RouteSolver(
        private val mapViewModel: MapViewModel,
        private val parameters: RouteParameters,
        private val mode: TravelMode,
        private val task: RouteTask,
        private val travelModeKey: TravelMode2
    ) {
        suspend fun run() {
            // update applies the change atomically, so parallel solvers for other modes do not
            // overwrite each other's entries.
            mapViewModel.routeResultsFlow.update { it + (travelModeKey to Resource.Loading) }

            // The parameters are shared by all solvers of a request, so each one works on a clone
            // with its own travel mode.
            val params = parameters.clone().apply { travelMode = mode }
            val result = task.solveRoute(params)
            val resource = if (result.isSuccess) {
                Resource.Success(result.getOrThrow())
            } else {
                // A failure that is not an Exception is stored as a NoSuchElementException.
                Resource.Error(result.exceptionOrNull() as? Exception ?: NoSuchElementException()) { }
            }

            mapViewModel.routeEnabled = true
            mapViewModel.routeResultsFlow.update { it + (travelModeKey to resource) }
        }
    }

    /**
     * Callback given to each FloorFilterState. Choosing a site or facility moves viewpointFlow to
     * its padded extent, while a level choice leaves the view alone.
     */
    private class FloorFilterSelectionHandler(
        private val viewModel: MapViewModel
    ) : Function1<FloorFilterSelection, Unit> {

        fun zoomToFloorSelection(selection: FloorFilterSelection) {
            when (val type = selection.type) {
                is FloorFilterSelection.Type.FloorSite -> {
                    type.site.geometry?.let { viewModel.viewpointFlow.value = Viewpoint(viewModel.getPaddedExtent(it)) }
                }
                is FloorFilterSelection.Type.FloorFacility -> {
                    type.facility.geometry?.let { viewModel.viewpointFlow.value = Viewpoint(viewModel.getPaddedExtent(it)) }
                }
                is FloorFilterSelection.Type.FloorLevel -> {}
            }
        }

        override fun invoke(selection: FloorFilterSelection) {
            zoomToFloorSelection(selection)
        }
    }

    /**
     * Orders places by NAME, or by Angebote when NAME is absent. Names that are not strings count
     * as null and sort first.
     */
    private class NameComparator : Comparator<Place> {
        override fun compare(a: Place, b: Place): Int {
            val nameA = (a.feature.attributes.getOrDefault("NAME", a.feature.attributes.getOrDefault("Angebote", "")) as? String)
            val nameB = (b.feature.attributes.getOrDefault("NAME", b.feature.attributes.getOrDefault("Angebote", "")) as? String)
            return compareValues(nameA, nameB)
        }
    }

    /**
     * Orders places by geodesic distance in meters from the given point to the centre of each
     * place's extent; a place whose distance cannot be found sorts last.
     */
    private class DistanceComparator(
        private val point: Point
    ) : Comparator<Place> {
        private fun distanceTo(place: Place): Double {
            val geom = place.feature.geometry ?: return Double.MAX_VALUE
            val extent = geom.extent ?: return Double.MAX_VALUE
            val center = extent.center ?: return Double.MAX_VALUE
            val result = GeometryEngine.distanceGeodeticOrNull(
                point, center, LinearUnit.meters, AngularUnit.degrees, GeodeticCurveType.Geodesic
            ) ?: return Double.MAX_VALUE
            return result.distance
        }

        override fun compare(a: Place, b: Place): Int = compareValues(distanceTo(a), distanceTo(b))
    }

    /**
     * Applies floorLevelIdFlow to the filter, skipping ids that isValidLevelId rejects.
     */
    private object SelectedLevelUpdater : FlowCollector<Pair<String?, FloorFilterState?>> {

        override suspend fun emit(pair: Pair<String?, FloorFilterState?>) {
            updateSelectedLevel(pair)
        }

        private suspend fun updateSelectedLevel(pair: Pair<String?, FloorFilterState?>) {
            val levelId = pair.first
            val floorFilterState = pair.second
            if (floorFilterState != null && isValidLevelId(levelId)) {
                floorFilterState.selectedLevelId = levelId
            }
        }

    }

    /**
     * Packs the inputs into a Quadruple whose last value is true when the location mode is not
     * OFF.
     */
    private object FloorFilterCombiner {
        suspend fun combine(
            levelId: String?,
            state: FloorFilterState?,
            isOrderVisible: Boolean,
            visibility: LocationMode
        ): Quadruple<String?, FloorFilterState?, Boolean, Boolean> {
            return Quadruple(levelId, state, isOrderVisible, visibility != LocationMode.OFF)
        }
    }

    /**
     * Moves the floor of the indoor position into the filter.
     */
    private class FloorSelectionCollector(
        private val viewModel: MapViewModel
    ) : FlowCollector<Quadruple<String?, FloorFilterState?, Boolean, Boolean>> {

        override suspend fun emit(value: Quadruple<String?, FloorFilterState?, Boolean, Boolean>) {
            handleFloorSelection(value)
        }

        // Selects the level unless turn-by-turn navigation is active.
        private suspend fun handleFloorSelection(result: Quadruple<String?, FloorFilterState?, Boolean, Boolean>) {
            val levelId = result.first
            val floorFilterState = result.second
            val isOrderVisible = result.third
            val isVisible = result.fourth
            // Nothing happens while the selector drives the filter.
            if (isOrderVisible) return
            val navState = viewModel.overlay.value
            if (navState is OverlayContent.Navigation.TurnByTurn) return
            // Acts only while the location is followed. The id is rebuilt from its first three
            // parts, and selectedBuildingFlow gets its first two parts through
            // setFloorLevelIdState.
            if (isValidLevelId(levelId) && isVisible) {
                val (site, facility, level) = viewModel.parseFloorLevelId(levelId)
                floorFilterState?.selectedLevelId = "$site.$facility.$level"
                viewModel.setFloorLevelIdState(levelId)
            }
        }

    }

    /**
     * Selects the floor of the building in [selectedBuildingFlow]: a selected room's floor first;
     * a facility that is already selected keeps its level; else the facility's ground level.
     * Without a building id (see [clearBuildingSelection]), site, facility and level are cleared.
     * Nothing is selected during turn-by-turn or while the location is followed on an indoor level.
     */
    internal class FacilityFloorSelector(
        private val viewModel: MapViewModel
    ) : FlowCollector<Quadruple<String?, Boolean, FloorFilterState?, String?>> {
        override suspend fun emit(value: Quadruple<String?, Boolean, FloorFilterState?, String?>) {
            val (facilityId, isVisible, floorFilterState, indoorLevelId) = value
            if (floorFilterState == null ||
                viewModel.overlay.value is OverlayContent.Navigation.TurnByTurn ||
                isVisible && indoorLevelId.hasText()
            ) return
            if (!facilityId.hasText()) {
                floorFilterState.selectedSiteId = ""
                floorFilterState.selectedFacilityId = ""
                floorFilterState.selectedLevelId = ""
                return
            }
            val item = viewModel.selectedItemFlow.value
            if (item is MapItem.PoiOrRoom) {
                // The room's floorName is appended to the building id, so building "S.F" with
                // floor "L" selects "S.F.L".
                floorFilterState.selectedLevelId = "$facilityId.${item.floorName}"
            } else if (facilityId != floorFilterState.selectedFacilityId) {
                // Picks the level with vertical order 0 of the facility that has this id, or null
                // when there is none. This happens only when that facility is not already
                // selected.
                floorFilterState.selectedLevelId = viewModel.arcGisMapFlow.value
                    ?.floorManager?.facilities
                    ?.firstOrNull { it.id == facilityId }
                    ?.levels?.firstOrNull { it.verticalOrder == 0 }?.id
            }
        }
    }

    /**
     * Applies the level ids queued in floorSelectionFlow, then clears the queue; each value is
     * cast to a pair of id and filter state.
     */
    class FloorLevelSelector<T>(
        private val viewModel: MapViewModel
    ) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            applyFloorLevel(value as Pair<String, FloorFilterState?>)
        }

        private suspend fun applyFloorLevel(mapBuildingState: Pair<String, FloorFilterState?>) {
            val buildingId = mapBuildingState.first
            val filterState = mapBuildingState.second
            if (filterState != null &&
                viewModel.overlay.value !is OverlayContent.Navigation.TurnByTurn &&
                buildingId.hasText()
            ) {
                // The id is rebuilt from its first three parts, so "S.F.L.X" applies "S.F.L".
                val (facilityId, siteId, floorId) = viewModel.parseFloorLevelId(buildingId)
                filterState.selectedLevelId = "$facilityId.$siteId.$floorId"
                viewModel.clearFloorSelection()
            }
        }
    }

    companion object {
        /**
         * Caps the category results returned, and sets the count getElementsFromCategory tries to
         * reach before widening its search.
         */
        private const val MAX_VISIBLE_ITEMS = 400
    }
}

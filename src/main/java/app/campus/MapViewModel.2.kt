package app.campus

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.map.GraphicsVisibility
import app.map.MapItem
import app.map.MapNavigationState
import app.map.TravelMode2
import resource.Resource
import com.sytenix.location.Location
import com.sytenix.tasks.networkanalysis.RouteResult
import com.sytenix.tasks.networkanalysis.RouteTask
import com.sytenix.toolkit.indoors.FloorFilterSelection
import com.sytenix.toolkit.indoors.FloorFilterState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class MapViewModel : ViewModel() {

    //map
    val mapLoadState = MutableStateFlow<MapLoadState>(MapLoadState.NotLoaded)
    val map = mapLoadState.map { (it as? MapLoadState.Loaded)?.map }

    //route task
    val routeTask = MutableStateFlow<RouteTask?>(null)
    val routeTravelModes = routeTask.filterNotNull().map {
        // If two travel modes map to the same TravelMode2, the later one replaces the earlier.
        it.routeTaskInfo.travelModes.associateBy { item -> TravelMode2.fromTravelMode(item) }
    }

    //graphics
    fun updateGraphicsLayer(
        isRemoved: Flow<Boolean>,
        isHidden: Flow<Boolean>
    ): Flow<GraphicsVisibility> = combine(isRemoved, isHidden) { removed, hidden ->
        if (removed && hidden) GraphicsVisibility.DELETE else if (hidden) GraphicsVisibility.INVISIBLE else GraphicsVisibility.VISIBLE
    }

    //location
    private val _mockLocation = MutableStateFlow<Location?>(null)
    private val _realLocation = MutableStateFlow<Location?>(null)

    // a mock location takes precedence over the real one
    private val bestLocation =
        _mockLocation.combine(
            _realLocation
        ) { mock, real ->
            mock ?: real
        }.stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            null
        )

    fun trackLocation(locations: Flow<Location?>) {
        viewModelScope.launch {
            // Each call launches another collector that runs until the ViewModel is cleared; all
            // write the same real location.
            locations.collect { location -> _realLocation.value = location }
        }
    }

    //indoors
    val floorFilterSelection = MutableStateFlow<FloorFilterSelection?>(null)
    val floorFilterState = map.filterNotNull().map { map ->
        FloorFilterState(map) { selection ->
            floorFilterSelection.value = selection
        }.apply {
            // A new FloorFilterState is built and initialized for every loaded map.
            initialize()
        }
    }.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        null
    )
    val locationFloorId = bestLocation.map {
        // Missing or non-String floorLevelId gives null.
        it?.additionalSourceProperties?.get("floorLevelId") as? String
    }.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        null
    )

    //search
    val searchSelection = MutableStateFlow<MapItem?>(null)
    val searchSelectionState = searchSelection.map { it?.let { item -> MapNavigationState.SearchState.SelectionState(item) } }
        .stateIn(
            viewModelScope,
            SharingStarted.Lazily,
            null
        )

    //navigation
    val mapNavigationState = MutableStateFlow<MapNavigationState?>(null)

    val isRouteAvailable = mapNavigationState.map {
        // A null state also counts as available; before any subscriber the value is null, not
        // false.
        it !is MapNavigationState.RoutingState.SearchRoutingState && it !is MapNavigationState.RoutingState.TurnByTurnState
    }.stateIn(
        viewModelScope,
        SharingStarted.Lazily,
        null
    )

    //routing
    val routeResults = MutableStateFlow<Map<TravelMode2, Resource<RouteResult>>>(emptyMap())
    /**
     * toSortedMap orders entries by the keys' natural order, so TravelMode2 must be Comparable;
     * first() takes only the leading route of each result.
     */
    val routeMap = routeResults.mapNotNull { routes ->
        routes.entries.associate { it.key to it.value.map { result -> result.routes.first() } }.toSortedMap()
    }.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        sortedMapOf()
    )
}

package app.campus

import app.map.RouteEndpoint
import app.map.RouteRequest
import app.map.SearchResult
import app.map.TravelMode2
import resource.Resource
import androidx.lifecycle.viewModelScope
import com.sytenix.Guid
import com.sytenix.data.FeatureTable
import com.sytenix.data.QueryParameters
import com.sytenix.location.IndoorsLocationDataSource
import com.sytenix.location.Location
import com.sytenix.tasks.networkanalysis.DirectionsStyle
import com.sytenix.tasks.networkanalysis.RouteParameters
import com.sytenix.tasks.networkanalysis.RouteTask
import com.sytenix.tasks.networkanalysis.Stop
import com.sytenix.tasks.networkanalysis.TravelMode
import com.sytenix.toolkit.indoors.FloorFilterState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

class IndoorsSourceLoader(
    private val table: FeatureTable,
    private val parameters: QueryParameters,
    private val mapViewModel: MapViewModel
) {
    suspend fun run() {
        table.queryFeatures(parameters)
            .onSuccess { siteResult ->
                val siteGuid = Guid(siteResult.first().attributes["globalid"].toString())
                mapViewModel.indoorsLocationDataSource.value = IndoorsLocationDataSource(
                    table,
                    mapViewModel.findFeatureTable(mapViewModel.pathwaysTableName),
                    mapViewModel.findFeatureTable(mapViewModel.levelsTableName),
                    siteGuid
                )
                // Called only after the data source is assigned, so the callback can read it.
                mapViewModel.onIndoorsLocationDataSourceReady()
            }
    }
}

class RouteLocationCombiner {
    suspend fun combine(
        task: RouteTask?,
        request: RouteRequest,
        location: Location?
    ): Triple<RouteTask?, RouteRequest, Location?> {
        return Triple(task, request, location)
    }
}

class RouteCollector(
    private val state: Ref.ObjectRef<RouteRequest?>,
    private val mapViewModel: MapViewModel
) : FlowCollector<Triple<RouteTask?, RouteRequest, Location?>> {
    override suspend fun emit(value: Triple<RouteTask?, RouteRequest, Location?>) {
        val (task, request, location) = value
        // Only reload the routes when the request has changed
        if (request == state.element) return
        // The request is recorded before solving, so later location or task changes alone never
        // re-solve it, and a failed solve is not retried for the same request.
        state.element = request

        val map = mapViewModel.map.value
        val locationPoint = if (map == null) {
            null
        } else {
            val floorLevelId =
                location?.additionalSourceProperties?.getOrDefault("floorLevelId", null) as? String
            mapViewModel.pointOnFloor(floorLevelId, location?.position, map)
        }

        val startPoint = when (val origin = request.origin) {
            is RouteEndpoint.CurrentLocation -> locationPoint ?: location?.position
            is RouteEndpoint.Place -> origin.point
            else -> null
        }
        val endPoint = when (val destination = request.destination) {
            is RouteEndpoint.CurrentLocation -> locationPoint ?: location?.position
            is RouteEndpoint.Place -> destination.point
            else -> null
        }

        val stops = listOfNotNull(startPoint, endPoint).map { Stop(it) }
        // A missing location or an unhandled endpoint leaves fewer than two stops, which clears
        // all results instead of solving.
        if (task == null || stops.size != 2) {
            mapViewModel.routeResults.value = emptyMap()
            return
        }

        val parameters = task.createDefaultParameters().getOrElse {
            throw Exception("Error creating default route parameters: " + it.message)
        }
        parameters.setStops(stops)
        parameters.returnDirections = true
        parameters.directionsLanguage = mapViewModel.directionsLanguage
        parameters.directionsStyle = DirectionsStyle.Campus

        // Solve the route for every travel mode in parallel and wait for all of them
        mapViewModel.travelModes.value.map { (travelModeKey, mode) ->
            mapViewModel.viewModelScope.launch(Dispatchers.IO) {
                RouteSolver(mapViewModel, parameters, mode, task, travelModeKey).run()
            }
        }.joinAll()
    }
}

class RouteSolver(
    private val mapViewModel: MapViewModel,
    private val parameters: RouteParameters,
    private val mode: TravelMode,
    private val task: RouteTask,
    private val travelModeKey: TravelMode2
) {
    suspend fun run() {
        mapViewModel.routeResults.update { it + (travelModeKey to Resource.Loading) }

        // Each travel mode gets its own copy because the solves run in parallel and would
        // otherwise overwrite one shared travelMode.
        val params = parameters.clone().apply { travelMode = mode }
        val result = task.solveRoute(params)
        val resource = if (result.isSuccess) {
            Resource.Success(result.getOrThrow())
        } else {
            // Failures that are not Exceptions, or that carry no exception, are reported as
            // NoSuchElementException.
            Resource.Error(result.exceptionOrNull() as? Exception ?: NoSuchElementException()) { }
        }

        // This runs after every mode, whether its solve succeeded or failed.
        mapViewModel.setRouteLoaded(true)
        mapViewModel.routeResults.update { it + (travelModeKey to resource) }
    }
}

class CombinedFloorFlow(
    private val flows: Array<Flow<String?>>,
    private val mapViewModel: MapViewModel
) : Flow<List<SearchResult>> {
    override suspend fun collect(collector: FlowCollector<List<SearchResult>>) {
        // combine emits only after every flow has produced a value; the values are joined with ",
        // ", and nulls become "null", so ["a", null] searches "a, null".
        val combined = combine(*flows) { values: Array<String?> ->
            mapViewModel.search(values.joinToString())
        }
        collector.emitAll(combined)
    }
}

class CombinedLevelFlow(
    private val flows: Array<Flow<String?>>,
    private val mapViewModel: MapViewModel
) : Flow<List<SearchResult>> {
    override suspend fun collect(collector: FlowCollector<List<SearchResult>>) {
        val combined = combine(*flows) { values: Array<String?> ->
            mapViewModel.search(values.joinToString())
        }
        collector.emitAll(combined)
    }
}

class FlatMapLatestLevels {
    suspend fun invoke(collector: FlowCollector<Any>, filterState: FloorFilterState?) {
        val onLevelChanged = filterState?.onLevelChanged
        val flow = if (onLevelChanged != null) {
            VerticalOrderFlow(onLevelChanged)
        } else {
            emptyFlow()
        }
        collector.emitAll(flow)
    }
}

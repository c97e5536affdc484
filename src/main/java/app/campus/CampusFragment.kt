package app.campus

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.BitmapDrawable
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.R
import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import download.DownloadState
import download.UpdateState
import databinding.EmergencyBinding
import app.map.BarVisibility
import app.map.GpsResolver
import app.map.LocationMode
import app.map.GraphicsVisibility
import app.map.MapLabel
import app.map.OverlayContent
import app.navigation.ValueHolder
import app.permission.PermissionHandler
import app.permission.createPermissionHandler
import ui.theme.BrandedTabContent
import ui.theme.EthTheme
import ui.theme.brandPetrol
import ui.theme.brandPetrolInverted
import ui.theme.brandPetrolWashed
import ui.theme.touchBrandPetrol
import app.theme.RoutePassedColor
import app.theme.RouteSelectionColor
import app.theme.RouteUpcomingColor
import util.collectWithLifecycle
import com.sytenix.Color
import com.sytenix.geometry.Point
import com.sytenix.geometry.Polyline
import com.sytenix.location.IndoorsLocationDataSource
import com.sytenix.location.LocationDisplayAutoPanMode
import com.sytenix.mapping.ViewpointType
import com.sytenix.mapping.symbology.PictureMarkerSymbol
import com.sytenix.mapping.symbology.SimpleLineSymbol
import com.sytenix.mapping.symbology.SimpleLineSymbolStyle
import com.sytenix.mapping.symbology.SimpleMarkerSymbol
import com.sytenix.mapping.symbology.SimpleMarkerSymbolStyle
import com.sytenix.mapping.symbology.SimpleRenderer
import com.sytenix.mapping.view.DownEvent
import com.sytenix.mapping.view.Graphic
import com.sytenix.mapping.view.GraphicsOverlay
import com.sytenix.mapping.view.LocationDisplay
import com.sytenix.mapping.view.MapView
import com.sytenix.mapping.view.SingleTapConfirmedEvent
import com.sytenix.tasks.networkanalysis.DirectionManeuver
import com.sytenix.tasks.networkanalysis.Route
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.math.max
import kotlin.math.min

class CampusFragment : Fragment(), ValueHolder {

    /// attributes

    private var binding: EmergencyBinding? = null
    internal lateinit var mapView: MapView
    /// fragment scoped view model
    internal val mapViewModel: CampusViewModel by viewModels()
    /// activity scoped view model
    internal val campusViewModel: MapViewModel by activityViewModels()
    /// overlays for graphic
    private val baseOverlay = GraphicsOverlay()
    /**
     * These overlays are added after baseOverlay, so route lines draw above the base, maneuver
     * markers above the route, and target markers on top. Graphics that carry their own symbol
     * draw with it instead of the renderer's.
     */
    private var routeOverlay: GraphicsOverlay = GraphicsOverlay().apply {
        renderer = SimpleRenderer(SimpleLineSymbol(SimpleLineSymbolStyle.Solid, Color.green, 5f))
    }
    private var endpointOverlay = GraphicsOverlay().apply {
        renderer = SimpleRenderer(SimpleLineSymbol(SimpleLineSymbolStyle.Solid, Color.red, 5f))
    }
    private var pointOverlay = GraphicsOverlay().apply {
        renderer = SimpleRenderer(SimpleMarkerSymbol(SimpleMarkerSymbolStyle.Circle, Color.green, 5f))
    }
    private lateinit var bluetoothPermissionHandler: PermissionHandler
    private lateinit var locationPermissionHandler: PermissionHandler
    private var locationChangedJob: Job? = null
    /**
     * Must be registered while the fragment is created, which is why this is a property
     * initializer and not set up in onViewCreated.
     */
    private val locationSettingsLauncher = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // After the user accepts the settings dialog, the location data source starts and GPS
            // and permission are read again so the view model's location flag follows.
            viewLifecycleOwner.lifecycleScope.launch { GpsResolutionJob(this@CampusFragment).execute() }
        } else {
            // Handle case where user did not enable location
            Toast.makeText(requireContext(), "GPS not enabled", Toast.LENGTH_SHORT).show()
        }
    }

    companion object {
        // tag of this class
        val TAG: String = javaClass.canonicalName!!
    }

    /// non-null binding

    private fun requireBinding(): EmergencyBinding = binding!!

    /**
     * The binding comes from onCreateView. The map view must exist before initPermissions and the
     * collectors below, which all read it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        /// dispose the composition with the view tree lifecycle

        requireBinding().composeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
        )

        /// create map view

        mapView = createMapView(
            viewLifecycleOwner,
            listOf(baseOverlay, routeOverlay, endpointOverlay, pointOverlay),
            { campusViewModel.setLocationModeState(LocationMode.OFF) },
            { event -> viewLifecycleOwner.lifecycleScope.launch { campusViewModel.handleIdentifyResults(mapView.identifyLayers(event.screenCoordinate, 3.0, false, 5)) } },
            { rotation -> campusViewModel.setRotationAngle(rotation) }
        )

        /// setup location

        initPermissions(mapView.locationDisplay)

        /// update location permission state

        updateLocationPermissionState()

        /// display map content

        requireBinding().composeView.setContent {

            EthTheme {

                CampusTopLevelContent(this)

            }

        }

        /// Reset route if possible on UpdateAvailable/NoUpdateAvailable
        collectWithLifecycle(viewLifecycleOwner, campusViewModel.updateState) { routeState ->
            if (routeState is UpdateState.NoUpdateAvailable || routeState is UpdateState.UpdateAvailable) {
                // The map reloads whether or not an update was found. Other update states are
                // ignored.
                campusViewModel.loadArcGisMap()
            }
        }

        /// look for location state

        collectWithLifecycle(viewLifecycleOwner, campusViewModel.locationMode) { locationState ->

            /// center on the current location first

            mapView.locationDisplay.location.value?.let { location ->

                mapView.setViewpointCenter(location.position, 600.0)

            }

            // On every mode change, the map is first centered at scale 1:600 when a location is
            // known, and then the pan mode is applied.
            when (locationState) {

                LocationMode.COMPASS -> {
                    mapView.locationDisplay.setAutoPanMode(LocationDisplayAutoPanMode.CompassNavigation)
                }

                LocationMode.CENTER -> {
                    // Use Recenter, which means the map will always be centered around the
                    // user's current location.
                    mapView.locationDisplay.setAutoPanMode(LocationDisplayAutoPanMode.Recenter)
                    // `WanderExtentFactor` is another property that will affect the frequency
                    // with which the map needs to re-center around the current location. Its
                    // value, from 0 to 1, represents the percentage of the current map extent
                    // around the center that will be available before the map will be
                    // re-centered.  With Recenter pan mode and `WanderExtentFactor` equal to
                    // 0 the map will re-center around the user's location with every user's
                    // movement.
                    mapView.locationDisplay.wanderExtentFactor = 0f
                }

                else -> {
                    // OFF and every other mode stop auto-pan. Any touch-down on the map also sets
                    // OFF, so dragging the map stops following.
                    mapView.locationDisplay.setAutoPanMode(LocationDisplayAutoPanMode.Off)
                }

            }

        }

        /// look for data downloaded

        collectWithLifecycle(viewLifecycleOwner, campusViewModel.repository.state) { downloadState ->

            if (downloadState is DownloadState.Finished) {

                /// on complete

                campusViewModel.loadArcGisMap(downloadState)

            }

        }

        /// look for indoors data source changes

        collectWithLifecycle(viewLifecycleOwner, campusViewModel.indoorsLocationSource) { value ->

            setIndoorsDataSource(value)

        }

        /// start listening for location

        viewLifecycleOwner.lifecycleScope.launch {

            // Starts whatever source the display holds at this point. setIndoorsDataSource later
            // swaps in and starts the indoors source.
            mapView.locationDisplay.dataSource.start()

        }

        /// listen for location changes

        locationChangedJob = viewLifecycleOwner.lifecycleScope.launch {

            // Every raw location from the data source goes to the view model, even while
            // navigating. Only the display-location collector below skips recentering during
            // navigation.
            mapView.locationDisplay.dataSource.locationChanged.collect { location ->

                // Update the map view model with the new location
                campusViewModel.setCurrentLocation(location)

            }

        }

        /// follow the location

        collectWithLifecycle(viewLifecycleOwner, mapView.locationDisplay.location) { location ->

            /// update if not navigation

            if (campusViewModel.overlay.value !is OverlayContent.Navigation.TurnByTurn && location != null) {

                /// set current view point

                mapView.setViewpointCenter(location.position, min(600.0, mapView.getCurrentViewpoint(ViewpointType.CenterAndScale)?.targetScale ?: 0.0))

                /// centered

                campusViewModel.locationCentered = true

            }

        }

        /// routing updated

        collectWithLifecycle(viewLifecycleOwner, campusViewModel.selectedRoute) { route ->

            /// set the extent only if routing is enabled

            if (route != null && campusViewModel.routeEnabled) {

                // Every point widens these bounds, so the first point replaces the starting
                // values. With no geometry or no points, the bounds keep their starting values.
                // Fitting happens once per enabling, because routing is switched off after the
                // viewpoint is set. Later route emissions only redraw.
                var minLongitude = Double.MAX_VALUE
                var maxLongitude = -Double.MAX_VALUE
                var minLatitude = Double.MAX_VALUE
                var maxLatitude = -Double.MAX_VALUE

                /// get route line

                val polyline = route.routeGeometry

                /// get parts

                polyline?.parts?.forEach { part ->

                    /// check each point

                    for (point in part.points) {

                        minLongitude = min(minLongitude, point.x)
                        maxLongitude = max(maxLongitude, point.x)
                        minLatitude = min(minLatitude, point.y)
                        maxLatitude = max(maxLatitude, point.y)

                    }

                }

                /// calculate delta's

                val deltaLongitude = maxLongitude - minLongitude
                val deltaLatitude = maxLatitude - minLatitude
                // The center is the midpoint of the bounds, and the scale is the larger span times
                // 12. For example, x from 10 to 30 and y from 5 to 9 give a center of (20, 7) and
                // a scale of 240.
                val centerPoint = Point((maxLongitude + minLongitude) / 2, (maxLatitude + minLatitude) / 2)

                /// center the map on the route

                mapView.setViewpointCenter(centerPoint, max(deltaLatitude, deltaLongitude) * 12)

                /// set non-navigation state

                campusViewModel.routeEnabled = false

            }

            /// draw new route

            drawRoute(route)

        }

        /// index changed

        collectWithLifecycle(viewLifecycleOwner, campusViewModel.selectedManeuverIndex) { index ->

            /// clear the graphics overlay

            endpointOverlay.graphics.clear()

            // A null index only clears the maneuver markers. The route lines are left as they
            // were.
            if (index != null) {

                val maneuver = campusViewModel.selectedRoute.value?.directionManeuvers?.get(index)

                /// redraw the route

                drawRoute(campusViewModel.selectedRoute.value)

                /// highlight the current maneuver

                highlightManeuver(
                    index,
                    maneuver,
                    campusViewModel.selectedLevelOrder.value
                )

            }

        }

        /// routing

        collectWithLifecycle(viewLifecycleOwner, campusViewModel.overlay) { value ->

            /// clear the point graphics

            pointOverlay.graphics.clear()

            // The marker bitmap is built on every routing state emission, before the state is
            // checked, even when nothing is drawn.
            val drawable = requireNotNull(ContextCompat.getDrawable(requireContext(), R.drawable.campus_marker))
            val icon = PictureMarkerSymbol.createWithImage(BitmapDrawable(resources, drawable.toBitmap()))

            /// check state

            when (value) {

                is OverlayContent.Navigation.TurnByTurn -> {

                    /// mark the target with an icon or a line

                    val geometry = (value.routingState.destination as? MapLabel.Location)?.getPoint()

                    // A point target gets the marker icon. Any other geometry is outlined in the
                    // selection color at the same 5 px width as route lines.
                    pointOverlay.graphics.add(
                        if (geometry is Point) {
                            Graphic(geometry, icon)
                        } else {
                            Graphic(
                                geometry,
                                SimpleLineSymbol(SimpleLineSymbolStyle.Solid, Color(RouteSelectionColor.toArgb()), 5f)
                            )
                        }
                    )

                }

                is OverlayContent.Navigation.Routing -> {

                    /// draw the route

                    drawRoute(campusViewModel.selectedRoute.value)

                }

                else -> {

                    /// nothing to draw

                }

            }

        }

        /// route index changed

        collectWithLifecycle(viewLifecycleOwner, campusViewModel.selectedLevelOrder) { index ->

            /// redraw the route

            drawRoute(campusViewModel.selectedRoute.value)

            /// clear the graphics overlay

            endpointOverlay.graphics.clear()

            /// highlight the selected stop

            campusViewModel.selectedManeuverIndex.value?.let {

                // Markers follow the current search index, filtered by the newly selected floor.
                highlightManeuver(
                    it,
                    campusViewModel.selectedRoute.value?.directionManeuvers?.get(it),
                    index
                )

            }

        }

        /// listen for map scale changes

        collectWithLifecycle(viewLifecycleOwner, mapView.mapScale) {

            /// set the map zoom level

            campusViewModel.zoomFlow.value = (it > 1000 || it.isNaN())

        }

        /// graphics flow

        collectWithLifecycle(viewLifecycleOwner, campusViewModel.updateGraphicsLayer(campusViewModel.queryFlow, campusViewModel.zoomFlow)) { value ->

            when (value) {

                // queryFlow becomes true only if the overlay holds at least one point graphic.
                // With an empty overlay it keeps its previous value.
                GraphicsVisibility.VISIBLE -> {

                    /// show all point graphics

                    pointOverlay.graphics.forEach { graphic ->

                        /// check for point

                        if (graphic.geometry is Point) {

                            /// set visible

                            graphic.isVisible = true

                            /// load complete

                            campusViewModel.queryFlow.value = true

                        }

                    }

                }

                GraphicsVisibility.INVISIBLE -> {

                    /// hide all point graphics

                    pointOverlay.graphics.forEach { graphic ->

                        /// check for point

                        if (graphic.geometry is Point) {

                            /// set invisible

                            graphic.isVisible = false

                        }

                    }

                }

                // Unlike INVISIBLE, this removes the graphics and resets queryFlow and the route
                // state.
                GraphicsVisibility.DELETE -> {

                    /// clear all

                    pointOverlay.graphics.clear()

                    /// loading complete

                    campusViewModel.queryFlow.value = false

                    /// clear the route state

                    campusViewModel.resetRouteState()

                }

            }

        }

        /// begin processing level/indoors changes

        collectWithLifecycle(viewLifecycleOwner, mapView.viewpointChanged) {

            mapView.apply {

                // Identifies at the center of the visible area, within a 100 dp tolerance, with up
                // to 5 elements per layer. Passing false returns geoelements rather than only
                // popups.
                val boundingGeometry = getCurrentViewpoint(ViewpointType.BoundingGeometry)?.targetGeometry

                boundingGeometry?.let { geometry ->

                    // screen point of the view center

                    val screenPoint = locationToScreen(geometry.extent.center)

                    // now identify the layers at the view center

                    val results = identifyLayers(screenPoint, 100.0, false, 5).getOrNull()

                    /// units and levels is level change

                    val levelResult = results?.find {
                        // Only the first matching layer named "Units" or "Levels" is read, and
                        // only its first element's LEVEL_ID.
                        it.layerContent.name == "Units" || it.layerContent.name == "Levels"
                    }

                    when (val levelId = levelResult?.geoElements?.firstOrNull()?.attributes?.get("LEVEL_ID")) {

                        // With no level under the center, the floor selection is cleared only when
                        // a "Facilities" layer is hit. Otherwise the current selection stays.
                        null -> {

                            /// change floors showing only in some cases

                            results?.find {
                                it.layerContent.name == "Facilities"
                            } ?.let {

                                /// level id is null so turn off the floor level plugin (facilities)

                                campusViewModel.clearFloorSelection()

                            }

                        }

                        else -> {

                            /// convert the new level to another value

                            val property = levelId as String

                            /// set the new floor level

                            campusViewModel.setFloorLevelIdState(property)

                        }

                    }

                }

            }

        }

        /// on tab selected

        collectWithLifecycle(viewLifecycleOwner, mapViewModel.tabIndex) { index ->

            val route = getTabEventName(index)

            // Tab indexes outside 0 to 2 send no analytics event.
            if (route != null) {

                AnalyticsTracker.sendEvent(route)

            }

        }

    }

    /** The location button cycles OFF (asking for the permissions first), CENTER, COMPASS and back to OFF. */
    internal fun onLocationClicked() {
        when (campusViewModel.locationMode.value) {
            LocationMode.OFF -> locationPermissionHandler.request()
            LocationMode.CENTER -> campusViewModel.setLocationModeState(LocationMode.COMPASS)
            LocationMode.COMPASS -> viewLifecycleOwner.lifecycleScope.launch {
                mapView.setViewpointRotation(0.0)
                campusViewModel.setLocationModeState(LocationMode.OFF)
            }
        }
    }

    /**
     * Reads the building name under "ARG_LOCATION". A missing or empty name is ignored.
     */
    override fun onValuesReceived(data: Bundle) {
        val buildingName = data.getString("ARG_LOCATION")
        if (!buildingName.isNullOrEmpty()) {
            campusViewModel.zoomToBuilding(buildingName)
        }
    }

    /// other functions

    internal fun clearRoute() {

        /// clear overlays

        routeOverlay.graphics.clear()
        endpointOverlay.graphics.clear()

        /// reset

        campusViewModel.resetRouteState()

    }

    // Create the MapView with overlays and touch listeners
    fun createMapView(
        lifecycleOwner: LifecycleOwner,
        overlays: List<GraphicsOverlay>,
        onMapTouched: (DownEvent) -> Unit,
        onSingleTap: (SingleTapConfirmedEvent) -> Unit,
        onMapRotationChanged: (Double) -> Unit
    ): MapView {

        /// create the map view

        val mapView = MapView(requireContext())

        /// set the lifecycle aware map view

        lifecycleOwner.lifecycle.addObserver(mapView)

        /// add your overlays

        mapView.graphicsOverlays.addAll(overlays)

        /// collect single tap, touch down and rotation

        lifecycleOwner.lifecycleScope.launch {

            // These collectors run in the view lifecycle's scope, so they are cancelled when the
            // view is destroyed.
            mapView.onSingleTapConfirmed.collect { onSingleTap(it) }

        }

        lifecycleOwner.lifecycleScope.launch {

            mapView.onDown.collect { onMapTouched(it) }

        }

        lifecycleOwner.lifecycleScope.launch {

            mapView.mapRotation.collect { onMapRotationChanged(it) }

        }

        /// return the map view

        return mapView

    }

    /**
     * The first and last maneuvers never get endpoint markers, because drawRoute already places
     * start and finish icons there. A null floorId accepts every floor. A null maneuver with a
     * non-null floorId draws nothing.
     */
    private fun highlightManeuver(index: Int, directionManeuver: DirectionManeuver?, floorId: Int?) {

        /// get direction maneuvers

        val directionManeuvers = campusViewModel.selectedRoute.value?.directionManeuvers

        /// check the floor id

        val floorEnabled = floorId == null ||
                directionManeuver?.fromLevel == floorId ||
                directionManeuver?.toLevel == floorId

        /// check index and enabled

        if (index != 0 && index != directionManeuvers?.lastIndex && floorEnabled) {

            /// render the maneuver's start and end points

            val drawable = requireNotNull(ContextCompat.getDrawable(requireContext(), R.drawable.campus_maneuver))

            val graphicBitmap = drawable.toBitmap()
            // The end marker is scaled to 70 percent of the drawable's intrinsic size. For
            // example, a 40×40 drawable gives a 28×28 marker, which tells the maneuver's end apart
            // from its start.
            val shadowBitmap = drawable.toBitmap((drawable.intrinsicWidth * 0.7f).toInt(), (drawable.intrinsicHeight * 0.7f).toInt())
            val graphicIcon = PictureMarkerSymbol.createWithImage(BitmapDrawable(resources, graphicBitmap))
            val shadowIcon = PictureMarkerSymbol.createWithImage(BitmapDrawable(resources, shadowBitmap))

            /// get the geometry

            val polyline = directionManeuver?.geometry as? Polyline

            /// get parts

            polyline?.parts?.let { part ->

                /// add the new graphic

                endpointOverlay.graphics.add(Graphic(part.first().startPoint, graphicIcon))

                /// add the smaller icon at the end point

                endpointOverlay.graphics.add(Graphic(part.last().endPoint, shadowIcon))

            }

        }

    }

    /**
     * Draws each maneuver of the route as its own line. Maneuvers before the selected index use
     * the passed color with a dash, and the rest use the upcoming color solid. For example, with
     * index 2, maneuvers 0 and 1 are dashed and maneuvers 2 onward are solid. While a destination
     * is being selected, only maneuvers on the selected floor that share a level with the selected
     * maneuver are drawn.
     */
    private fun drawRoute(route: Route?) {

        /// clear the route graphics

        routeOverlay.graphics.clear()

        /// ignore if no route defined

        if (route != null) {

            /// create the graphic for each direction

            var stepIndex = 0

            /// selected maneuver, controls color from here out

            val index = campusViewModel.selectedManeuverIndex.value ?: 0
            // The selected maneuver comes from routeFlow, not from the route argument. If there is
            // no such maneuver, direction is null, sameManeuver is always false, and no maneuver
            // lines are drawn during selection.
            val direction = campusViewModel.selectedRoute.value?.directionManeuvers?.getOrNull(index)

            /// new floor id that controls alpha

            val selectedFloor = campusViewModel.selectedLevelOrder.value

            /// when selecting a destination

            val selectingFlow = campusViewModel.overlay.value is OverlayContent.Navigation.Routing

            /// create line graphics along maneuvers

            route.directionManeuvers.forEach { maneuver ->

                /// maneuvers before the current one use the passed color

                val color = if (index > stepIndex) Color(RoutePassedColor.toArgb()) else Color(RouteUpcomingColor.toArgb())

                /// check for same floor

                val sameFloor = selectedFloor == null ||
                        maneuver.fromLevel == selectedFloor ||
                        maneuver.toLevel == selectedFloor

                /// check for same maneuver

                val sameManeuver = direction != null && (
                        maneuver.fromLevel == direction.fromLevel ||
                        maneuver.toLevel == direction.toLevel)

                /// create the parent graphic

                if (!selectingFlow || sameFloor && sameManeuver) {

                    routeOverlay.graphics.add(
                        Graphic(
                            maneuver.geometry,
                            SimpleLineSymbol(
                                if (index > stepIndex) {
                                    SimpleLineSymbolStyle.Dash
                                } else {
                                    SimpleLineSymbolStyle.Solid
                                },
                                color,
                                5f
                            )
                        )
                    )

                }

                /// update

                stepIndex++

            }

            /// finally add the stops

            val startPoint = route.routeGeometry?.parts?.firstOrNull()?.startPoint

            /// if on same level as selection

            if (startPoint != null && campusViewModel.selectedRoute.value?.directionManeuvers?.firstOrNull()?.fromLevel == direction?.fromLevel || !selectingFlow) {

                /// get icon resource

                val iconResource = if (index > 0) {
                    // The start marker turns gray once the selection has moved past the first
                    // maneuver.
                    R.drawable.campus_start_gray
                } else {
                    R.drawable.campus_start_light
                }

                /// load icon

                val drawable = requireNotNull(ContextCompat.getDrawable(requireContext(), iconResource))

                val icon = PictureMarkerSymbol.createWithImage(BitmapDrawable(resources, drawable.toBitmap()))

                /// add the new graphic

                routeOverlay.graphics.add(Graphic(startPoint, icon))

            }

            /// add the end point

            val endPoint = route.routeGeometry?.parts?.lastOrNull()?.endPoint

            // The && binds before the ||, so outside selection the finish marker is added without
            // the level check. During selection it needs an end point and the last maneuver's
            // fromLevel must equal the selected maneuver's fromLevel.
            if (endPoint != null && campusViewModel.selectedRoute.value?.directionManeuvers?.lastOrNull()?.fromLevel == direction?.fromLevel || !selectingFlow) {

                /// load icon

                val drawable = requireNotNull(ContextCompat.getDrawable(requireContext(), R.drawable.campus_finish_light))

                val icon = PictureMarkerSymbol.createWithImage(BitmapDrawable(resources, drawable.toBitmap()))

                /// add the new graphic

                routeOverlay.graphics.add(Graphic(endPoint, icon))

            }

        }

    }

    private fun getTabEventName(tabIndex: Int): AnalyticsEvent? {
        return when (tabIndex) {
            0 -> AnalyticsEvent.CAMPUS_MAP
            1 -> AnalyticsEvent.CAMPUS_MOBILITY
            2 -> AnalyticsEvent.CAMPUS_REPORT
            else -> null
        }
    }

    /**
     * The language key is read from a string resource, so it follows the resources of the current
     * configuration.
     */
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        /// set language

        campusViewModel.setLanguageKey(getString(R.string.language_key))

    }

    /**
     * Checks the GPS provider only, so network-only location reports false.
     */
    private fun isGpsEnabled(): Boolean {
        val locationManager = requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        /// create bindings

        binding = EmergencyBinding.inflate(inflater, container, false)

        /// return view

        return requireBinding().root

    }

    /**
     * Location counts as enabled only when the GPS provider is on and fine location is granted.
     */
    internal fun updateLocationPermissionState() {

        val hasPermission = locationPermissionHandler.hasPermission()

        // update the view model
        campusViewModel.setLocationFromFlow(isGpsEnabled() && hasPermission)

    }

    /**
     * BLUETOOTH_SCAN exists only from API 31. The location path checks it only on S and later.
     */
    @SuppressLint("InlinedApi")
    fun initPermissions(locationDisplay: LocationDisplay) {
        // The location and Bluetooth handlers chain. Granting one requests the other if it is
        // still missing. Once both are held, the display's source starts and the mode becomes
        // CENTER when GPS is on; otherwise the GPS settings dialog is shown. A denial does
        // nothing.
        locationPermissionHandler = createPermissionHandler(this, Manifest.permission.ACCESS_FINE_LOCATION,
            object : PermissionHandler.Callback {
                override fun onIntent(intent: Intent) { startActivity(intent) }

                override fun onResult(isGranted: Boolean) {
                    if (isGranted) {
                        // BLUETOOTH_SCAN is a runtime permission only from Android 12 (S), so
                        // earlier versions need location alone.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED) {
                                bluetoothPermissionHandler.request()
                            } else {
                                if (isGpsEnabled()) {
                                    viewLifecycleOwner.lifecycleScope.launch {
                                        locationDisplay.dataSource.start()
                                    }
                                    campusViewModel.setLocationModeState(LocationMode.CENTER)
                                } else {
                                    GpsResolver.checkGpsSettings(requireActivity(), locationSettingsLauncher)
                                }
                            }
                        } else {
                            if (isGpsEnabled()) {
                                viewLifecycleOwner.lifecycleScope.launch {
                                    locationDisplay.dataSource.start()
                                }
                                campusViewModel.setLocationModeState(LocationMode.CENTER)
                            } else {
                                GpsResolver.checkGpsSettings(requireActivity(), locationSettingsLauncher)
                            }
                        }
                    }
                }
            })

        // A grant here re-checks fine location, because the user may have reached this handler
        // without it.
        bluetoothPermissionHandler = createPermissionHandler(this, Manifest.permission.BLUETOOTH_SCAN,
            object : PermissionHandler.Callback {
                override fun onIntent(intent: Intent) { startActivity(intent) }
                override fun onResult(isGranted: Boolean) {
                    if (isGranted) {
                        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                            locationPermissionHandler.request()
                        } else {
                            if (isGpsEnabled()) {
                                viewLifecycleOwner.lifecycleScope.launch {
                                    locationDisplay.dataSource.start()
                                }
                                campusViewModel.setLocationModeState(LocationMode.CENTER)
                            } else {
                                GpsResolver.checkGpsSettings(requireActivity(), locationSettingsLauncher)
                            }
                        }
                    }
                }
            })
    }

    /**
     * A null source keeps the current data source.
     */
    private fun setIndoorsDataSource(indoorsLocationDataSource: IndoorsLocationDataSource?) {
        if (indoorsLocationDataSource != null) {
            mapView.locationDisplay.dataSource = indoorsLocationDataSource
            viewLifecycleOwner.lifecycleScope.launch {
                indoorsLocationDataSource.start()
            }
            locationChangedJob?.cancel()
            locationChangedJob = viewLifecycleOwner.lifecycleScope.launch {
                indoorsLocationDataSource.locationChanged.collect { location ->
                    campusViewModel.setCurrentLocation(location)
                }
            }
        }
    }

    /**
     * After this, requireBinding throws until onCreateView runs again.
     */
    override fun onDestroyView() {

        /// base on destroy view

        super.onDestroyView()

        /// stop observing the map view

        viewLifecycleOwner.lifecycle.removeObserver(mapView)

        /// destroy binding on view destroy

        binding = null

    }

}

/** The tab's content in the petrol brand colours, fed from the fragment's view models and map view. */
@Composable
private fun CampusTopLevelContent(fragment: CampusFragment) {
    val viewModel = fragment.campusViewModel
    val mapView = fragment.mapView
    val barVisibility = viewModel.barVisibility.collectAsState()
    val showHeader = remember { derivedStateOf { barVisibility.value == BarVisibility.VISIBLE } }
    BrandedTabContent(brandPetrol, brandPetrolWashed, touchBrandPetrol, brandPetrolInverted) {
        CampusContent(
            updateState = viewModel.updateState.collectAsState(),
            downloadState = viewModel.downloadState.collectAsState(),
            selectedTabIndex = fragment.mapViewModel.tabIndex.collectAsState(),
            setTabIndex = fragment.mapViewModel::selectTab,
            mapView = mapView,
            reportState = fragment.mapViewModel.reportState.collectAsState(),
            onLocationClicked = fragment::onLocationClicked,
            onCompassClicked = { fragment.viewLifecycleOwner.lifecycleScope.launch { mapView.setViewpointRotation(0.0) } },
            initialViewPoint = viewModel.viewpoint.collectAsState(),
            mapRotation = viewModel.rotation.collectAsState(),
            arcGisMapState = viewModel.arcGisMapFlow.collectAsState(),
            floorFilterState = viewModel.floorFilterState.collectAsState(),
            onFloorLevelSelected = viewModel::setFloorLevelId,
            location = mapView.locationDisplay.location.collectAsState(),
            gpsLocationState = viewModel.locationMode.collectAsState(),
            campusContentCallback = SearchListener(fragment),
            indoorsLocationDataSource = viewModel.indoorsDataSource.collectAsState(),
            zoomToCoordinate = viewModel.zoomGeometry.collectAsState(null),
            onSiteFacilitySelectorClicked = { viewModel.setSearchFromSelector(true) },
            mapOverlay = viewModel.overlay.collectAsState(),
            showHeader = showHeader,
            downloadCallback = RetryListener(fragment),
            showBuildingNotFound = viewModel.searchError.collectAsState(),
            showBuildingNotFoundDialogDismissedCallback = viewModel::clearSearchError,
        )
    }
}

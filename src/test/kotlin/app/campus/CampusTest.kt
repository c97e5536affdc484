/*
 * Robolectric tests of the CAMPUS tab inside MainActivity, run against a class-wide ServiceStandIn
 * and a portal StubServer, plus checks of map library classes on their own. Each UI test resets
 * the app singletons, opens the tab and drives it through semantics actions, view-model calls or
 * private members reached by reflection. It then waits with waitFor, which pumps the looper, the
 * snapshots and the paused Compose clock. Tests that stop the portal restart it on the same port.
 * The Robolectric shadows at the end replace native core methods with fresh handles and fixed
 * object types.
 */
package app.campus

import android.Manifest
import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import app.map.LocationMode
import app.map.MapItem
import app.map.MapLabel
import app.map.MapSettingsFragment
import app.map.OverlayContent
import app.map.SearchResult
import app.map.SearchResultType
import app.settings.AppPreferences
import app.util.Quadruple
import campus.map.overlay.TurnByTurnNavigationArrows
import ch.ethz.ethz.ETHApplication
import ch.ethz.ethz.MainActivity
import ch.ethz.ethz.R
import com.sytenix.data.ArcGISFeature
import com.sytenix.data.Feature
import com.sytenix.data.GeodatabaseFeatureTable
import com.sytenix.Guid
import com.sytenix.internal.coreextensions.convertToPublic
import com.sytenix.internal.jni.CoreElement
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.jni.CoreFeature
import com.sytenix.internal.jni.CoreFeatureLayer
import com.sytenix.internal.jni.CoreFeatureObjectType
import com.sytenix.internal.jni.CoreFeatureTable
import com.sytenix.internal.jni.CoreFeatureTableType
import com.sytenix.internal.jni.CoreGUID
import com.sytenix.internal.jni.CoreLayer
import com.sytenix.internal.jni.CoreLayerType
import com.sytenix.geometry.Point
import com.sytenix.httpcore.authentication.NetworkCredential
import com.sytenix.httpcore.authentication.NetworkCredentialStore
import com.sytenix.httpcore.authentication.PasswordCredential
import com.sytenix.httpcore.internal.asHttpsIfArcGISorArcGISOnline
import com.sytenix.internal.location.indoors.LocationProvider
import com.sytenix.portal.PortalGroupLoadableData
import com.sytenix.portal.PortalUserLoadableData
import com.sytenix.geometry.SpatialReference
import com.sytenix.internal.jni.CoreDateTime
import com.sytenix.internal.jni.CoreDirectionManeuver
import com.sytenix.internal.jni.CoreLocationDataSource
import com.sytenix.mapping.ArcGISMap
import com.sytenix.mapping.layers.ArcGISTiledLayer
import com.sytenix.mapping.layers.FeatureLayer
import com.sytenix.mapping.layers.Layer
import com.sytenix.tasks.networkanalysis.DirectionManeuver
import com.sytenix.toolkit.indoors.FloorFilterState
import download.DownloadState
import download.UpdateState
import java.io.File
import java.time.Duration
import java.time.Instant
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import nativecore.StandInHandles
import org.json.JSONArray
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import tabs.Tab
import tabs.TabFragment
import testing.ServiceStandIn
import testing.StubServer
import testing.freshAppSingletons
import util.FileSizeFormatter

/** The CAMPUS tab as MainActivity hosts it, against the service's and the portal's stand-ins. */
@RunWith(RobolectricTestRunner::class)
class CampusTest {
    /**
     * Shared by every test in the class: one service rule and one portal server, which tests may
     * close and replace.
     */
    companion object {
        @get:ClassRule @JvmStatic
        val service = ServiceStandIn()
        /**
         * Reassigned whenever a test restarts the server, so always go through this field rather
         * than keeping a copy.
         */
        private lateinit var portal: StubServer

        @BeforeClass @JvmStatic
        fun startPortal() {
            portal = StubServer("stubs/portal/server.py", "/portal/")
            // Set once before any test, so the port picked at start is in place before the first
            // activity is built. Restarts reuse that port, so the property stays right.
            System.setProperty("portal.base.url", portal.baseUrl)
        }

        /**
         * Closes whichever server the field holds at the end, including one a test restarted.
         */
        @AfterClass @JvmStatic
        fun stopPortal() = portal.close()
    }

    /**
     * The rule starts no activity of its own; it finds the compositions of the activities the
     * tests build through Robolectric.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app get() = RuntimeEnvironment.getApplication() as ETHApplication
    /**
     * Set only by openCampus, so tests that read main must call it first.
     */
    private lateinit var main: MainActivity

    @Before
    fun setUp() = freshAppSingletons()

    /**
     * Runs every task already due on the paused main looper without moving its clock.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Starts the program past the onboarding and opens the CAMPUS tab, with [data] handed to its screen. */
    private fun openCampus(data: Bundle = Bundle()): CampusFragment {
        // Stored before the activity is built, so the preference is there when MainActivity
        // starts.
        AppPreferences(app).setOnboardingCompleted()
        // The !! fails the test at once if the package has no launch intent.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // setup() takes the activity through create, start and resume.
        main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        main.openTab(Tab.CAMPUS, data)
        // The map tab shows a spinner while its map loads, which here is never: the clock moves only when told.
        compose.mainClock.autoAdvance = false
        // Runs the queued tab switch and fragment transactions, so the tab's page and its root
        // screen exist afterwards.
        idle()
        // FragmentStateAdapter tags each page "f" plus its item id, which by default is the
        // position; for CAMPUS at position 2 the tag is "f2".
        val tab = main.supportFragmentManager.findFragmentByTag("f${Tab.CAMPUS.position}") as TabFragment
        // single() fails the test unless exactly one CampusFragment sits in the tab's child
        // manager.
        return tab.childFragmentManager.fragments.filterIsInstance<CampusFragment>().single()
    }

    /**
     * Lets the main looper, the clocks and the background work move until [done]. State written by a click
     * reached the composition after an earlier test in the same JVM only once its snapshot's changes were sent.
     * The limit leaves room for a busy machine: on CI the map settings once took more than 10 s to show their fallback.
     */
    private fun waitFor(done: () -> Boolean) = compose.waitUntil(30_000) {
        // Each round moves the looper's clock by 100 ms and runs whatever falls due in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Snapshot.sendApplyNotifications()
        // With autoAdvance off, Compose frames and animations move only by this step, 100 ms per
        // round.
        compose.mainClock.advanceTimeBy(100)
        // Real time for work on other threads, such as downloads on the IO dispatcher, which the
        // looper and the clocks do not drive.
        Thread.sleep(20)
        // Checked last, so a condition met by this round's pumping ends the wait at once.
        done()
    }

    /**
     * hasText matches the whole text by default, so the wait needs a node whose text is exactly
     * text.
     */
    private fun waitForText(text: String) = waitFor { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    /** The file of the map that the app takes for the current one. */
    private fun currentMapFile() = File(app.getExternalFilesDir(null), AppPreferences(app).getCurrentMap().fileName)

    /**
     * Read from the working directory; the tests compare it with the size of the map file the app
     * wrote.
     */
    private val portalPackageSize get() = File("stubs/portal/campusmap.mmpk").length()

    /** Stores a map in the app's language that is older than the portal's item. */
    private fun storeAnOlderMap() = currentMapFile().apply {
        // Three bytes are written; the delete test relies on that count both as the shown size and
        // as the unchanged length after a cancel.
        writeText("map")
        AppPreferences(app).setMapModified(Instant.parse("2025-06-01T00:00:00Z"))
        AppPreferences(app).setMapLanguage(app.getString(R.string.current_locale))
    }

    @Test
    fun mobilityTabLoadsItsPage() {
        openCampus()
        // Switches to the mobility sub-tab by its label.
        compose.onNodeWithText(app.getString(R.string.CAMPUS_TABS_MOBILITY)).performClick()
        // Walks the view tree one level at a time from the decor view. Each level holds the
        // children of the previous one, and takeIf ends the walk at an empty level. The first
        // WebView found is returned.
        fun webView() = generateSequence(listOf<View>(main.window.decorView)) { views ->
            views.flatMap { v -> (v as? ViewGroup)?.let { g -> List(g.childCount, g::getChildAt) } ?: emptyList() }.takeIf { it.isNotEmpty() }
        }.flatten().filterIsInstance<WebView>().firstOrNull()
        waitFor { webView() != null }
        // The shadow records the last URL passed to loadUrl; it must equal the mobility.url system
        // property.
        assertEquals(System.getProperty("mobility.url"), shadowOf(webView()).lastLoadedUrl)
    }

    @Test
    fun mapTabOffersTheFirstDownloadWithoutAMapFileAndRetriesAFailedOne() {
        openCampus()
        // Without a stored map file the tab asks for its first download.
        waitForText(app.getString(R.string.update_app_need_detail_map))
        // Two nodes carry the download label, and the later one is clicked below.
        compose.onAllNodesWithText(app.getString(R.string.update_download_map)).assertCountEquals(2)
        // With the portal gone its button fails; the error's button, with the portal back, fetches the
        // package, and the map tab says when it is there.
        portal.close()
        // A semantics action calls the click handler directly, without a touch.
        compose.onAllNodesWithText(app.getString(R.string.update_download_map))[1].performSemanticsAction(SemanticsActions.OnClick)
        waitForText(app.getString(R.string.update_failed))
        // Restarted on the old port, so the URL the app already holds reaches the new server.
        portal = StubServer("stubs/portal/server.py", "/portal/", portal.port)
        compose.onNodeWithText(app.getString(R.string.KEY_DOWNLOAD)).performSemanticsAction(SemanticsActions.OnClick)
        waitForText(app.getString(R.string.update_map_updated))
        // Equal lengths show that the whole package was written to the current map's file.
        assertEquals(portalPackageSize, currentMapFile().length())
    }

    @Test
    fun reportsTabShowsAReportAndOpensItsLink() {
        openCampus()
        compose.onNodeWithText(app.getString(R.string.CAMPUS_TABS_REPORT)).performClick()
        waitForText("Make a report")
        // Matches any node whose text contains this phrase, not the whole text.
        compose.onNodeWithText("Damage or defect on campus", substring = true).assertExists()
        compose.onNodeWithText("Make a report").performSemanticsAction(SemanticsActions.OnClick)
        // peek leaves the started intent queued; nextStartedActivity then takes it off.
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://university.example/en/report", opened.dataString)
    }

    @Test
    fun mapSettingsDownloadTheUpdate() {
        storeAnOlderMap()
        val campus = openCampus()
        val viewModel = campus.campusViewModel
        // The older stored map must first be reported as having an update before the settings are
        // opened.
        waitFor { viewModel.updateState.value is UpdateState.UpdateAvailable }
        // The tab's refresh action opens the map settings, which offer the update.
        compose.onNodeWithContentDescription(app.getString(R.string.GESTURE_ACTION_REFRESH)).performSemanticsAction(SemanticsActions.OnClick)
        // The settings screen lands in the same manager as CampusFragment, which is the tab's
        // child manager.
        waitFor { campus.parentFragmentManager.fragments.any { it is MapSettingsFragment } }
        waitForText(app.getString(R.string.map_data))
        compose.onNodeWithText(app.getString(R.string.map_download)).performSemanticsAction(SemanticsActions.OnClick)
        // Back on the map, the portal's package is written under the other style's name.
        waitFor { viewModel.downloadState.value == DownloadState.Finished }
        assertEquals(portalPackageSize, currentMapFile().length())
        // The stored modified time is now the portal item's, the same value the category test
        // stores to mark a map as current.
        assertEquals(Instant.ofEpochMilli(1767225600000), AppPreferences(app).getMapModified())
    }

    @Test
    fun mapSettingsWithoutThePortalDeleteTheMapOnlyOnceConfirmed() {
        val stored = storeAnOlderMap()
        val campus = openCampus()
        waitFor { campus.campusViewModel.updateState.value is UpdateState.UpdateAvailable }
        // Opened with the portal gone, the settings fall back to the stored map and offer its delete.
        portal.close()
        // finally restarts the portal even when an assertion fails, so later tests in the class
        // still find it.
        try {
            compose.onNodeWithContentDescription(app.getString(R.string.GESTURE_ACTION_REFRESH)).performSemanticsAction(SemanticsActions.OnClick)
            waitForText(app.getString(R.string.map_up_to_date))
            // The size text of the 3-byte file that storeAnOlderMap wrote, formatted in the app's
            // locale.
            compose.onNodeWithText(FileSizeFormatter.format(app, 3)).assertExists()
            val delete = app.getString(R.string.map_delete)
            compose.onNodeWithText(delete).performSemanticsAction(SemanticsActions.OnClick)
            waitForText(app.getString(R.string.dialog_text_delete_map))
            compose.onNodeWithText(app.getString(R.string.cancel)).performSemanticsAction(SemanticsActions.OnClick)
            waitFor { compose.onAllNodes(hasText(app.getString(R.string.dialog_text_delete_map))).fetchSemanticsNodes().isEmpty() }
            // A cancel leaves the file as it was.
            assertEquals(3, stored.length())
            compose.onNodeWithText(delete).performSemanticsAction(SemanticsActions.OnClick)
            waitForText(app.getString(R.string.dialog_text_delete_map))
            // More than one node can carry the confirm text, and the last in tree order is
            // clicked.
            compose.onAllNodesWithText(app.getString(R.string.map_delete_confirm)).onLast().performSemanticsAction(SemanticsActions.OnClick)
            // Without the map and the portal the settings can only say there is no connection.
            waitForText(app.getString(R.string.offlineMap_no_internet))
            assertEquals(false, stored.exists())
            assertEquals(null, AppPreferences(app).getMapModified())
            // The bar's back button leaves the settings for the map.
            compose.onNode(hasClickAction() and hasAnySibling(hasText(app.getString(R.string.settings)))).performSemanticsAction(SemanticsActions.OnClick)
            waitFor { campus.parentFragmentManager.fragments.none { it is MapSettingsFragment } }
        } finally {
            portal = StubServer("stubs/portal/server.py", "/portal/", portal.port)
        }
    }

    @Test
    fun locationButtonAsksForThePermissionThenCyclesTheModes() {
        val campus = openCampus()
        val viewModel = campus.campusViewModel
        // Without the location permission the map does not follow (OFF); the button asks for it.
        viewModel.setLocationModeState(LocationMode.OFF)
        campus.onLocationClicked()
        // Robolectric records the request; exactly the fine location permission was asked for.
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(main).lastRequestedPermission.requestedPermissions.single())
        // Traced from CENTER, one click gives COMPASS and the next gives OFF; the second change is
        // awaited rather than read at once.
        viewModel.setLocationModeState(LocationMode.CENTER)
        campus.onLocationClicked()
        assertEquals(LocationMode.COMPASS, viewModel.locationMode.value)
        campus.onLocationClicked()
        waitFor { viewModel.locationMode.value == LocationMode.OFF }
    }

    @Test
    fun routingStaysWhileTheDestinationFieldTakesFocus() {
        val viewModel = openCampus().campusViewModel
        // Null whenever the overlay is not a routing state.
        fun routing() = (viewModel.overlay.value as? OverlayContent.Navigation.Routing)?.routingState
        // Point takes x then y, so 8.548 is the longitude and 47.378 the latitude.
        viewModel.navigateTo(Point(8.548, 47.378, SpatialReference.wgs84()), "HG")
        waitFor { routing()?.destination is MapLabel.Location }
        // Focused, the header's destination field turns its side into a search for its text.
        viewModel.setDestinationStop("HG")
        waitFor { routing()?.destination == MapLabel.Search("HG") }
    }

    @Test
    @Config(shadows = [CountingDataSourceStarts::class])
    fun acceptedGpsSettingsStartTheLocationDataSource() {
        val campus = openCampus()
        // Waits for the start made by the map's own load, so that later starts can be counted from
        // it.
        waitFor { CountingDataSourceStarts.starts > 0 }
        val before = CountingDataSourceStarts.starts
        // The launcher is private, so it is reached by reflection.
        val launcher = CampusFragment::class.java.getDeclaredField("locationSettingsLauncher").apply { isAccessible = true }
        // An immutable PendingIntent around an empty intent only supplies an IntentSender to
        // launch.
        val sender = PendingIntent.getActivity(app, 0, Intent(), PendingIntent.FLAG_IMMUTABLE).intentSender
        @Suppress("UNCHECKED_CAST")
        (launcher.get(campus) as ActivityResultLauncher<IntentSenderRequest>).launch(IntentSenderRequest.Builder(sender).build())
        // Sends RESULT_OK for the request code Robolectric recorded, as if the user had accepted
        // the settings.
        main.activityResultRegistry.dispatchResult(shadowOf(main).lastIntentSenderRequest.requestCode, Activity.RESULT_OK, null)
        // An accepted result must add exactly one start.
        waitFor { CountingDataSourceStarts.starts == before + 1 }
    }

    @Test
    fun floorsFollowTheBuildingUnlessTheLocationIsFollowedIndoors() {
        val viewModel = openCampus().campusViewModel
        // The floor filter exists once the map has loaded.
        @Suppress("UNCHECKED_CAST")
        val loadState = MapViewModel::class.java.getDeclaredField("mapLoadState").apply { isAccessible = true }.get(viewModel) as MutableStateFlow<MapLoadState>
        loadState.value = MapLoadState.Loaded(ArcGISMap())
        // The filter gets its own scope, separate from the view model's.
        val floors = FloorFilterState(ArcGISMap(), CoroutineScope(SupervisorJob()))
        val selector = MapViewModel.FacilityFloorSelector(viewModel)
        floors.selectedSiteId = "HG"
        // Followed on an indoor level, the filter keeps its selection; without a building it is cleared.
        runBlocking { selector.emit(Quadruple(null, true, floors, "HG.E.1")) }
        assertEquals("HG", floors.selectedSiteId)
        runBlocking { selector.emit(Quadruple(null, false, floors, "HG.E.1")) }
        assertEquals("", floors.selectedSiteId)
    }

    @Test
    @Config(shadows = [ElementValues::class, LayerTypes::class, FeatureLayerTypes::class, FeatureTableTypes::class, FeatureTypes::class, GuidTexts::class])
    fun coreObjectsConvertToThePublicClassOfTheirType() {
        // A layer and a feature as elements of the core's lists and results hand them out, and the layer's table.
        val element = CoreElement.createCoreElementFromHandle(StandInHandles.next())
        // LayerTypes.type is static state read by the shadow, so it must be set before each
        // conversion.
        LayerTypes.type = CoreLayerType.FEATURELAYER
        val layer = Layer.Factory.convertToPublic(element.valueAsLayer)
        assertTrue(layer is FeatureLayer)
        // The layer's table comes from the FeatureLayerTypes handle, typed by FeatureTableTypes.
        assertTrue((layer as FeatureLayer).featureTable is GeodatabaseFeatureTable)
        assertTrue(Feature.Factory.convertToPublic(element.valueAsFeature) is ArcGISFeature)
        // Only the reported type changes, and the public class changes with it.
        LayerTypes.type = CoreLayerType.ARCGISTILEDLAYER
        assertTrue(Layer.Factory.convertToPublic(element.valueAsLayer) is ArcGISTiledLayer)
        // A GlobalID attribute is a GUID element; its text is the core's, which Guid(String) reads back.
        val guid = element.convertToPublic<Any?>()
        assertTrue(guid is Guid)
        assertEquals(GuidTexts.TEXT, guid.toString())
    }

    /** Runs one of the view model's own steps that the map's load reaches only once the engine has read the package. */
    private fun MapViewModel.step(name: String, vararg args: Any?): Any? =
        MapViewModel::class.java.declaredMethods.single { it.name == name }.apply { isAccessible = true }.invoke(this, *args)

    @Test
    fun mapxInThePackageGivesTheCategoryTreeAndItsLayers() {
        // A stored, current map package whose .mapx (any case) holds the categories and the layer definitions.
        val prefs = AppPreferences(app)
        // The same modified time that the update test expects after a download, here marking the
        // stored map as current.
        prefs.setMapModified(Instant.ofEpochMilli(1767225600000))
        prefs.setMapLanguage(app.getString(R.string.current_locale))
        val icon = """{"name":"icon","data":""}"""
        // Two top-level categories: food holds one child, mensa, with a filter and the poi.xml
        // layer URI, and bike points straight at mobility.xml.
        val categories = """{"categories":[{"id":"food","name":"Food","largeIcon":$icon,"categories":[
            {"id":"mensa","name":"Canteens","largeIcon":$icon,"layerUri":"CIMPATH=map/poi.xml","filterExpression":"CategoryType = 'Mensa'"}]},
            {"id":"bike","name":"Bikes","largeIcon":$icon,"layerUri":"CIMPATH=map/mobility.xml"}]}"""
        // The category tree is stored as a string value under the key categories in the map
        // definition's custom properties. The layer definitions pair each uRI with a name.
        val mapx = JSONObject()
            .put("mapDefinition", JSONObject().put("customProperties", JSONArray().put(JSONObject().put("key", "categories").put("value", categories))))
            .put("layerDefinitions", JSONArray()
                .put(JSONObject().put("name", "Points of Interest").put("uRI", "CIMPATH=map/poi.xml"))
                .put(JSONObject().put("name", "Mobility").put("uRI", "CIMPATH=map/mobility.xml")))
        // use closes the stream and so finishes the zip before the app opens the file.
        ZipOutputStream(currentMapFile().outputStream()).use { zip ->
            zip.putNextEntry(ZipEntry("p14/data.json"))
            zip.write("{}".toByteArray())
            // The extension is upper case, so the .mapx entry is found only by a case-insensitive
            // lookup.
            zip.putNextEntry(ZipEntry("p14/campus.MAPX"))
            zip.write(mapx.toString().toByteArray())
        }
        val campus = openCampus()
        val viewModel = campus.campusViewModel
        // The map's load opens the stored package; the engine's stand-in never finishes reading it.
        val packageFile = MapViewModel::class.java.getDeclaredField("mmpkFile").apply { isAccessible = true }
        // The private package field is set once the load has opened the file, so the later steps
        // have a package to read.
        waitFor { packageFile.get(viewModel) != null }
        viewModel.step("readMapxJson")
        viewModel.step("setupCategories")

        val top = viewModel.topLevelWrapperCategory
        assertEquals(app.getString(R.string.top_level_category), top.name)
        // The first top-level category, food, then its single child, mensa.
        val canteens = top.categories!!.first().categories!!.single()
        assertEquals(listOf("Food", "Bikes"), top.categories!!.map { it.name })
        assertEquals("CategoryType = 'Mensa'", canteens.filterExpression)
        // The category's layerUri is matched with a definition's uRI: CIMPATH=map/poi.xml gives
        // "Points of Interest", and mobility.xml gives "Mobility".
        assertEquals("Points of Interest", viewModel.step("layerDefinitionName", canteens))
        assertEquals("Mobility", viewModel.step("layerDefinitionName", top.categories!![1]))

        // The category screen lists the tree; a category with places finds none without the engine's layers.
        SearchListener(campus).onCategorySelectionClicked()
        waitForText("Bikes")
        compose.onNodeWithText("Food").performSemanticsAction(SemanticsActions.OnClick)
        waitForText("Canteens")
        compose.onNodeWithText("Canteens").performSemanticsAction(SemanticsActions.OnClick)
        // The string comes from the map module's own R class.
        waitForText(app.getString(ch.ethz.ethz.campus.map.R.string.no_places))
    }

    @Test
    fun searchResultsOpenTheirDetails() {
        val campus = openCampus()
        val viewModel = campus.campusViewModel
        val listener = SearchListener(campus)
        fun details() = (viewModel.overlay.value as? OverlayContent.Sheet.Details)?.item
        val address = "Rämistrasse 101"

        // A room: its attributes become the details; its level id picks its floor.
        val room = mapOf("NAME" to "HG E 5", "RaumNr" to "E 5", "Gebäude" to "HG", "Geschoss" to "E", "USE_TYPE" to "Lecture hall", "LEVEL_ID" to "HG.E.1")
        // The arguments are positional, with the room's attribute map in the seventh place and its
        // result type in the last.
        listener.onSearchResultClicked(SearchResult("HG E 5", null, null, address, null, null, room, SearchResultType.POI_OR_ROOM))
        waitFor { details() != null }
        // NAME, RaumNr, Gebäude, Geschoss and USE_TYPE fill the details, and the address comes
        // from the result, not from the attributes.
        assertEquals(MapItem.PoiOrRoom("HG E 5", "E 5", "HG", "E", "Lecture hall", null, null, null, null, address), details())
        val floorSelection = MapViewModel::class.java.getDeclaredField("floorSelectionFlow").apply { isAccessible = true }
        // The private floor selection must now hold the room's LEVEL_ID.
        assertEquals("HG.E.1", (floorSelection.get(viewModel) as StateFlow<*>).value)

        // A point of interest without a name is called by what it offers.
        listener.onSearchResultClicked(SearchResult("", null, null, null, null, null, mapOf("Angebote" to "Bike repair"), SearchResultType.POI_OR_ROOM))
        waitFor { (details() as? MapItem.PoiOrRoom)?.name == "Bike repair" }

        // A building keeps its name, link and address.
        listener.onSearchResultClicked(SearchResult("Main building", null, null, address, "https://university.example/hg", null, emptyMap(), SearchResultType.BUILDING))
        waitFor { details() is MapItem.Building }
        assertEquals(MapItem.Building("Main building", "https://university.example/hg", address, null, null), details())
    }

    @Test
    fun maneuverArrowsStopAtTheFirstAndTheLast() {
        // Three maneuvers, so index 2 is the last.
        val maneuvers = List(3) { DirectionManeuver(CoreDirectionManeuver.createCoreDirectionManeuverFromHandle(StandInHandles.next())) }
        // A Compose state read during composition, so writing it marks the arrows for
        // recomposition.
        val index = mutableStateOf(0)
        // Earlier tests' map spinners may still turn: the clock moves only when told.
        compose.mainClock.autoAdvance = false
        // A plain ComponentActivity hosts only the arrows, apart from MainActivity.
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            TurnByTurnNavigationArrows(maneuvers, index.value) {}
        }
        // The clickable nodes in tree order: [0] steps back and [1] steps forward.
        fun arrows() = compose.onAllNodes(hasClickAction())
        arrows()[0].assertIsNotEnabled()
        arrows()[1].assertIsEnabled()
        // With the clock paused, the state write needs its apply notification and one frame before
        // the arrows redraw.
        fun select(i: Int) {
            index.value = i
            Snapshot.sendApplyNotifications()
            compose.mainClock.advanceTimeByFrame()
        }
        // Index 0 gives back off and forward on, index 1 gives both on, and index 2 gives back on
        // and forward off.
        select(1)
        arrows()[0].assertIsEnabled()
        arrows()[1].assertIsEnabled()
        select(2)
        arrows()[0].assertIsEnabled()
        arrows()[1].assertIsNotEnabled()
    }

    @Test
    @Config(shadows = [DateTimeHandles::class, TextElements::class])
    fun indoorPositioningPassesNetworkFixesOnceTheGpsFixIsOld() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val manager = app.getSystemService(LocationManager::class.java)
        // Both providers must be enabled for the provider to take their fixes.
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val provider = LocationProvider(app)
        var received = 0
        // Unconfined runs the collector in the emitting thread at once, so each fix is counted
        // without further pumping.
        CoroutineScope(Dispatchers.Unconfined).launch { provider.locationChanged.collect { received++ } }
        assertTrue(provider.start().isSuccess)
        // time and elapsedRealtimeNanos come from the same second, so a fix at 120 has time 120000
        // ms and 120 000 000 000 ns.
        fun fix(name: String, accuracy: Float, second: Long) = shadowOf(manager).simulateLocation(android.location.Location(name).apply {
            latitude = 47.37
            longitude = 8.55
            this.accuracy = accuracy
            time = second * 1000
            elapsedRealtimeNanos = second * 1_000_000_000
        })
        fix(LocationManager.GPS_PROVIDER, 10f, 100)
        // A coarse network fix next to a fresh GPS fix is dropped; once GPS has been quiet for 20 s it is passed on.
        fix(LocationManager.NETWORK_PROVIDER, 50f, 101)
        fix(LocationManager.NETWORK_PROVIDER, 50f, 120)
        idle()
        // Two fixes pass: the GPS fix at 100 s and the network fix at 120 s; the one at 101 s is
        // dropped.
        assertEquals(2, received)
    }

    @Test
    fun credentialsProposedAfterAClearAreStillValidated() = runBlocking {
        val store = NetworkCredentialStore()
        // getOrThrow fails the test if the clear fails.
        store.removeAll().getOrThrow()
        val credential = PasswordCredential("user", "secret")
        store.propose("portal.example.org", credential)
        // The status becomes valid only after the credential has been proposed.
        credential.validationStatus.value = NetworkCredential.ValidationStatus.Valid
        // Polls every 20 ms for up to 10 s until the store holds the credential.
        withTimeout(10_000) { while (store.getSize() == 0) delay(20) }
        assertEquals(listOf(credential), store.getCredentials("portal.example.org").getOrThrow())
    }

    @Test
    fun plainHttpServiceUrlsTurnHttpsWithTheRestKept() {
        // Only the leading scheme changes; the http URL inside the query stays as it is.
        assertEquals(
            "https://services.arcgis.com/AbC/FeatureServer?token=XyZ&next=http://example.org/Q",
            "http://services.arcgis.com/AbC/FeatureServer?token=XyZ&next=http://example.org/Q".asHttpsIfArcGISorArcGISOnline()
        )
    }

    @Test
    fun unreadablePortalUserAndGroupJsonGivesNull() {
        // JSON that parses but has no username still gives null.
        assertEquals(null, PortalUserLoadableData.fromJsonOrNull("{\"fullName\":\"No Username\"}"))
        assertEquals(null, PortalGroupLoadableData.fromJsonOrNull("{not json"))
    }
}

/** Counts the starts of location data sources; the stand-in's answer stays the same. */
@Implements(CoreLocationDataSource::class)
class CountingDataSourceStarts {
    /**
     * A static counter that is never reset, so a test compares it with a value read before it
     * acts.
     */
    companion object {
        var starts = 0

        /**
         * Counts each start and returns 0.
         */
        @JvmStatic @Implementation fun nativeStartAsync(handle: Long): Long {
            starts++
            return 0
        }
    }
}

/** Time stamps and texts that the core hands out for the locations it is given. */
@Implements(CoreDateTime::class)
class DateTimeHandles {
    companion object {
        /**
         * Each call hands out a new handle from StandInHandles.
         */
        @JvmStatic @Implementation fun nativeFromUnixMilliseconds(milliseconds: Long): Long = StandInHandles.next()
    }
}

/**
 * Gives each element made from a string a new handle.
 */
@Implements(CoreElement::class)
class TextElements {
    companion object {
        @JvmStatic @Implementation fun nativeFromString(value: ByteArray?): Long = StandInHandles.next()
    }
}

/** Elements that hold a core object, as a core that hands out real objects gives them. */
@Implements(CoreElement::class)
class ElementValues {
    /**
     * Each value getter returns a new handle, and every element reports GUID as its type.
     */
    companion object {
        @JvmStatic @Implementation fun nativeGetValueAsLayer(handle: Long): Long = StandInHandles.next()
        @JvmStatic @Implementation fun nativeGetValueAsFeature(handle: Long): Long = StandInHandles.next()
        @JvmStatic @Implementation fun nativeGetValueAsGUID(handle: Long): Long = StandInHandles.next()
        @JvmStatic @Implementation fun nativeGetObjectType(handle: Long): Int = CoreElementType.GUID.value
    }
}

/** The object types that such a core reports for its layers, tables and features. */
@Implements(CoreLayer::class)
class LayerTypes {
    /**
     * Mutable and static, so the type a test last set carries over to the next conversion.
     */
    companion object {
        var type = CoreLayerType.FEATURELAYER

        @JvmStatic @Implementation fun nativeGetObjectType(handle: Long): Int = type.value
    }
}

/**
 * Always reports a feature layer, and hands out a new handle for its table.
 */
@Implements(CoreFeatureLayer::class)
class FeatureLayerTypes {
    companion object {
        @JvmStatic @Implementation fun nativeGetObjectType(handle: Long): Int = CoreLayerType.FEATURELAYER.value
        @JvmStatic @Implementation fun nativeGetFeatureTable(handle: Long): Long = StandInHandles.next()
    }
}

/**
 * Reports a geodatabase feature table for every table.
 */
@Implements(CoreFeatureTable::class)
class FeatureTableTypes {
    companion object {
        @JvmStatic @Implementation fun nativeGetObjectType(handle: Long): Int = CoreFeatureTableType.GEODATABASEFEATURETABLE.value
    }
}

/**
 * Reports an ArcGIS feature for every feature.
 */
@Implements(CoreFeature::class)
class FeatureTypes {
    companion object {
        @JvmStatic @Implementation fun nativeGetObjectType(handle: Long): Int = CoreFeatureObjectType.ARCGISFEATURE.value
    }
}

/**
 * Every GUID handle converts to the same fixed text.
 */
@Implements(CoreGUID::class)
class GuidTexts {
    companion object {
        const val TEXT = "{6F1C2A9E-3B4D-4E5F-8A7B-9C0D1E2F3A4B}"

        /**
         * Returns the bytes of TEXT on each call, so the test compares the Guid's text against the
         * same constant.
         */
        @JvmStatic @Implementation fun nativeToString(handle: Long): ByteArray = TEXT.toByteArray()
    }
}

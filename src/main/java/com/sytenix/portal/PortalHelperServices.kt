package com.sytenix.portal

import com.sytenix.io.JsonSerializable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * Provides location reference URLs (HTTP addresses) that are made available
 * for tasks and operations supported by ArcGIS Location services.
 */
@Serializable
@ConsistentCopyVisibility
public data class PortalHelperServices internal constructor(

    /**
     * Returns the Analysis location service.
     */
    @SerialName("analysis")
    internal val analysisServiceUrl: HelperServiceUrl? = null,

    /**
     * Returns the AsyncClosestFacility location service.
     */
    @SerialName("asyncClosestFacility")
    internal val asyncClosestFacilityServiceUrl: HelperServiceUrl? = null,

    /**
     * Returns the AsyncLocationAllocation location service.
     */
    @SerialName("asyncLocationAllocation")
    internal val asyncLocationAllocationServiceUrl: HelperServiceUrl? = null,

    /**
     * Returns the AsyncODCostMatrix location service.
     */
    @SerialName("asyncODCostMatrix")
    internal val asyncOdCostMatrixServiceUrl: HelperServiceUrl? = null,

    /**
     * Returns the AsyncRoute location service.
     */
    @SerialName("asyncRoute")
    internal val asyncRouteServiceUrl: HelperServiceUrl? = null,

    /**
     * Returns the AsyncServiceArea location service.
     */
    @SerialName("asyncServiceArea")
    internal val asyncServiceAreaServiceUrl: HelperServiceUrl? = null,

    /**
     * Returns the AsyncVRP location service.
     */
    @SerialName("asyncVRP")
    internal val asyncVrpServiceUrl: HelperServiceUrl? = null,

    /**
     * Returns the ClosestFacility location service.
     */
    @SerialName("closestFacility")
    internal val closestFacilityServiceUrl: HelperServiceUrl? = null,

    /**
     * Default set of elevation services for the portal.
     */
    @SerialName("defaultElevationLayers")
    internal val defaultElevationServices: List<ElevationServiceInfo> = emptyList(),

    /**
     * Returns the Elevation location service.
     */
    @SerialName("elevation")
    internal val elevationServiceUrl: HelperServiceUrl? = null,

    /**
     * Returns the ElevationSync location service.
     */
    @SerialName("elevationSync")
    internal val elevationSyncServiceUrl: HelperServiceUrl? = null,

    /**
     * Returns a list of Geocode location services.
     */
    @SerialName("geocode")
    internal val geocodeServiceUrls: List<HelperServiceUrl> = emptyList(),

    /**
     * Returns the geoenrichment location service url.
     */
    @SerialName("geoenrichment")
    internal val geoenrichmentServiceUrl: HelperServiceUrl? = null,

    /**
     * Returns the geometry location service url.
     */
    @SerialName("geometry")
    internal val geometryServiceUrl: HelperServiceUrl? = null,

    /**
     * Returns the Hydrology location service.
     */
    @SerialName("hydrology")
    internal val hydrologyServiceUrl: HelperServiceUrl? = null,

    /**
     * Returns the location tracking location service url.
     */
    @SerialName("locationTracking")
    internal val locationTrackingServiceUrl: HelperServiceUrl? = null,

    /**
     * Returns the print location service url.
     */
    @SerialName("printTask")
    internal val printTaskUrl: HelperServiceUrl? = null,

    /**
     * Returns the Route location service.
     */
    @SerialName("route")
    internal val routeServiceUrl: HelperServiceUrl? = null,

    /**
     * Returns the ServiceArea location service.
     */
    @SerialName("serviceArea")
    internal val serviceAreaServiceUrl: HelperServiceUrl? = null,

    /**
     * Returns the SyncVRP location service.
     */
    @SerialName("syncVRP")
    internal val syncVrpServiceUrl: HelperServiceUrl? = null,

    /**
     * Returns the traffic location service url.
     */
    @SerialName("traffic")
    internal val trafficServiceUrl: HelperServiceUrl? = null,
) : JsonSerializable {

    /**
     * Returns the Analysis location service.
     */
    public val analysis: String?
        get() = analysisServiceUrl?.url

    /**
     * Returns the AsyncClosestFacility location service.
     */
    public val asyncClosestFacility: String?
        get() = asyncClosestFacilityServiceUrl?.url

    /**
     * Returns the AsyncLocationAllocation location service.
     */
    public val asyncLocationAllocation: String?
        get() = asyncLocationAllocationServiceUrl?.url

    /**
     * Returns the AsyncODCostMatrix location service.
     */
    public val asyncOdCostMatrix: String?
        get() = asyncOdCostMatrixServiceUrl?.url

    /**
     * Returns the AsyncRoute location service.
     */
    public val asyncRoute: String?
        get() = asyncRouteServiceUrl?.url

    /**
     * Returns the AsyncServiceArea location service.
     */
    public val asyncServiceArea: String?
        get() = asyncServiceAreaServiceUrl?.url

    /**
     * Returns the AsyncVRP location service.
     */
    public val asyncVrp: String?
        get() = asyncVrpServiceUrl?.url

    /**
     * Returns the ClosestFacility location service.
     */
    public val closestFacility: String?
        get() = closestFacilityServiceUrl?.url

    /**
     * Returns the Elevation location service.
     */
    public val elevation: String?
        get() = elevationServiceUrl?.url

    /**
     * Returns the ElevationSync location service.
     */
    public val elevationSync: String?
        get() = elevationSyncServiceUrl?.url

    /**
     * Returns a list of Geocode location service URLs.
     */
    public val geocode: List<String>
        get() = geocodeServiceUrls.map { it.url }

    /**
     * Returns the geoenrichment location service url.
     */
    public val geoenrichment: String?
        get() = geoenrichmentServiceUrl?.url

    /**
     * Returns the geometry location service url.
     */
    public val geometry: String?
        get() = geometryServiceUrl?.url

    /**
     * Returns the Hydrology location service.
     */
    public val hydrology: String?
        get() = hydrologyServiceUrl?.url

    /**
     * Returns the location tracking location service url.
     */
    public val locationTracking: String?
        get() = locationTrackingServiceUrl?.url

    /**
     * Returns the print location service url.
     */
    public val printTask: String?
        get() = printTaskUrl?.url

    /**
     * Returns the Route location service.
     */
    public val route: String?
        get() = routeServiceUrl?.url

    /**
     * Returns the ServiceArea location service.
     */
    public val serviceArea: String?
        get() = serviceAreaServiceUrl?.url

    /**
     * Returns the SyncVRP location service.
     */
    public val syncVrp: String?
        get() = syncVrpServiceUrl?.url

    /**
     * Returns the traffic location service url.
     */
    public val traffic: String?
        get() = trafficServiceUrl?.url

    // The JSON keys are the @SerialName values, such as "asyncODCostMatrix" and "printTask", not
    // the Kotlin property names. Renaming a property therefore leaves the JSON unchanged, but
    // editing a @SerialName changes both what is written and what is read back.
    override fun toJson(): String {
        // This uses the default Json instance, not the lenient one in the companion. With that
        // instance, properties still at their defaults (null URLs, empty lists) are left out of
        // the output. Those omitted keys come back as the same defaults when the output is read
        // with fromJsonOrNull.
        return Json.encodeToString(this)
    }

    // The companion is public so callers can decode with PortalHelperServices.fromJsonOrNull
    // without an existing instance.
    public companion object {

        /**
         * Decoding uses its own Json instance with ignoreUnknownKeys, so keys that have no
         * matching property here are skipped instead of failing the decode. It is built once in
         * the companion and shared by every call.
         */
        private val json = Json { ignoreUnknownKeys = true }

        /**
         * Constructs a [PortalHelperServices] from a JSON string.
         *
         * @param jsonString String containing the JSON
         * @return the decoded [PortalHelperServices]
         */
        public fun fromJsonOrNull(
            jsonString: String
        ): PortalHelperServices? {
            // Any key missing from the input takes its constructor default: null for each single
            // service URL, and an empty list for geocode and defaultElevationLayers. So an input
            // of {"geocode":[...],"extra":1} fills only geocodeServiceUrls, skips "extra", and
            // leaves every other URL null. The public getters then return null or an empty list.
            return try {
                json.decodeFromString<PortalHelperServices>(jsonString)
            } catch (e: IllegalArgumentException) {
                null
            }
        }
    }
}

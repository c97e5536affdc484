package com.sytenix.tasks.geocode

import com.sytenix.ApiKeyResource
import com.sytenix.ApiKeyResourceImpl
import com.sytenix.LoadStatus
import com.sytenix.Loadable
import com.sytenix.LoadableImplWithCore
import com.sytenix.geometry.Point
import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.jni.CoreLocatorTask
import com.sytenix.internal.platformextensions.createCoreDictionary
import com.sytenix.internal.wrapping.WrappingFactory

import java.util.concurrent.CancellationException

/**
 * The locator task class is the main class used to interact with a geocode service.
 * It uses named properties to control parameters of the requests,
 * and it returns a list of results containing data of interest to the user.
 * It has a geocode function for providing a list of results
 * and a separate reverse geocode function for the reverse corollary.
 *
 * @property uri is the ArcGIS REST or portal URI from which the Locator was created.
 * @property apiKey The credential used to access secured resources for this LocatorTask.
 * The API key will be used to access all secured resources associated with this LocatorTask.
 * @property locatorInfo Service information about the geocode service such as information
 * about address fields.
 */
class LocatorTask internal constructor(
    internal val coreLocatorTask: CoreLocatorTask,
) : ApiKeyResource by ApiKeyResourceImpl(coreLocatorTask), Loadable by LoadableImplWithCore(
    coreLocatorTask
) {

    /**
     * Constructor using locator task URI.
     * Given a valid locator URI and an api key (if needed), creates and initializes LocatorTask.
     *
     * @param uri is the ArcGIS REST or portal URI from which the Locator was created.
     */
    constructor(uri: String) : this(
        CoreLocatorTask(uri)
    )

    /**
     * The ArcGIS REST or portal URI from which the LocatorTask was created.
     */
    val uri get() = coreLocatorTask.uri

    /**
     * Holds the converted service info after the first read so later reads return the same
     * LocatorInfo instead of converting again.
     */
    private var _locatorInfo: LocatorInfo? = null
    /**
     * Service configuration information. A `LocatorInfo` instance
     * describing the service.
     */
    @Suppress("UNSUPPORTED_FEATURE")
    val locatorInfo: LocatorInfo
        get() = _locatorInfo ?: LocatorInfo.Factory.convertToPublic(coreLocatorTask.locatorInfo)!!.also {
            // Cached only on first access. Every later read skips the core lookup while this field
            // stays non-null.
            _locatorInfo = it
        }

    /**
     * Performs a geocoding request against the service. Geocoding locates an address within
     * the geographic context provided by the address locator. The service provides access
     * to the best locations at the given map scale.
     *
     * @param searchValues The multi-field address value search dictionary with named fields.
     * The key to the dictionary represents the name of the LocatorField that will be
     * searched, and the value of the dictionary is the search value.
     * @param parameters Geocoding parameters that define the results to be returned
     * by the geocode request, and other settings for the request.
     * @return a list of geocode results.
     */
    @Suppress("UNSUPPORTED_FEATURE")
    suspend fun geocode(searchValues: Map<String, String>, parameters: GeocodeParameters? = null):
            Result<List<GeocodeResult>> = runCatching<List<GeocodeResult>> {
        // A null parameters argument is passed to the core call unchanged. No parameters object is
        // built here.
        val coreGeocodeParameters = parameters?.coreGeocodeParameters
        // Each key names a locator field and each value is its search text, so both sides are
        // typed as STRING in the core dictionary.
        val coreDictionary = searchValues.createCoreDictionary(
            CoreElementType.STRING,
            CoreElementType.STRING
        )
        // If the wrapper conversion yields null, the !! throws NullPointerException inside
        // runCatching, so the caller gets a failed Result rather than a crash.
        CoreTaskWrapper.Factory.convertToPublic(
            coreLocatorTask.geocodeWithSearchValuesAndParameters(coreDictionary, coreGeocodeParameters)
        )!!.await {
            // The task's value is read as an array and converted element by element into the
            // public result list.
            it.valueAsArray.convertToPublic()
        }
    }.also { result ->
        // cancellation is propagated instead of being returned as a failure
        val exception = result.exceptionOrNull()
        // runCatching also catches CancellationException. Rethrowing it lets the calling coroutine
        // cancel normally instead of receiving a failed Result.
        if (exception != null && exception is CancellationException) throw exception
    }

    /**
     * Performs a geocoding request against the service. Geocoding locates an address within
     * the geographic context provided by the address locator. The service provides access
     * to the best locations at the given map scale.
     *
     * @param searchText Single-field address value to be geocoded.
     * @param parameters Geocoding parameters that define the results to be returned
     * by the geocode request, and other settings for the request.
     * @return a list of geocode results.
     */
    @Suppress("UNSUPPORTED_FEATURE")
    suspend fun geocode(searchText: String, parameters: GeocodeParameters? = null):
            Result<List<GeocodeResult>> = runCatching<List<GeocodeResult>> {
        // A null wrapper makes !! throw inside runCatching, so the call returns a failed Result.
        CoreTaskWrapper.Factory.convertToPublic(
            coreLocatorTask.geocodeWithParameters(searchText, parameters?.coreGeocodeParameters)
        )!!.await {
            it.valueAsArray.convertToPublic()
        }
    }.also { result ->
        val exception = result.exceptionOrNull()
        // Same as the other geocode overloads: cancellation is rethrown and every other exception
        // stays inside the Result.
        if (exception != null && exception is CancellationException) throw exception
    }

    /**
     * Performs a geocoding request against the service. Geocoding locates an address within
     * the geographic context provided by the address locator. The service provides access
     * to the best locations at the given map scale.
     *
     * @param suggestResult A `SuggestResult` object for which to find a matching location.
     * @param parameters Geocoding parameters that define the results to be returned
     * by the geocode request, and other settings for the request.
     * @return a list of geocode results.
     */
    @Suppress("UNSUPPORTED_FEATURE")
    suspend fun geocode(suggestResult: SuggestResult, parameters: GeocodeParameters? = null):
            Result<List<GeocodeResult>> = runCatching<List<GeocodeResult>> {
        // A null wrapper makes !! throw inside runCatching, so the call returns a failed Result.
        CoreTaskWrapper.Factory.convertToPublic(
            coreLocatorTask.geocodeWithSuggestResultAndParameters(
                suggestResult?.coreSuggestResult,
                parameters?.coreGeocodeParameters
            )
        )!!.await {
            it.valueAsArray.convertToPublic()
        }
    }.also { result ->
        val exception = result.exceptionOrNull()
        // Same as the other geocode overloads: cancellation is rethrown and every other exception
        // stays inside the Result.
        if (exception != null && exception is CancellationException) throw exception
    }

    /**
     * Performs a reverse geocoding request against the service. Reverse geocoding locates the nearest
     * address for the given point.
     *
     * @param location The location for which to find the address.
     * @param parameters Reverse Geocoding parameters that define the results to be returned
     * by the reverse geocode request, and other settings for the request.
     * @return a list of the nearest addresses to the given point.
     */
    @Suppress("UNSUPPORTED_FEATURE")
    suspend fun reverseGeocode(
        location: Point,
        parameters: ReverseGeocodeParameters? = null
    ): Result<List<GeocodeResult>> = runCatching<List<GeocodeResult>> {
        // Unlike geocode, reverse geocode uses a separate core call when no parameters are given,
        // rather than passing null through.
        val wrapper = if (parameters != null) {
            CoreTaskWrapper.Factory.convertToPublic(
                coreLocatorTask.reverseGeocodeWithParameters(
                    location.corePoint,
                    parameters.coreReverseGeocodeParameters
                )
            )!!
        } else {
            CoreTaskWrapper.Factory.convertToPublic(coreLocatorTask.reverseGeocode(location.corePoint))!!
        }
        // The conversion runs only once the task completes. A task failure surfaces as the
        // exception caught by runCatching.
        wrapper.await {
            it.valueAsArray.convertToPublic()
        }
    }.also { result ->
        val exception = result.exceptionOrNull()
        // Cancellation is rethrown and every other exception stays inside the Result.
        if (exception != null && exception is CancellationException) throw exception
    }

    /**
     * Performs a suggest request against the service. Suggest returns a list of suggested
     * full address values based on a partial search value.
     *
     * @param searchText A partial search value.
     * @param parameters Suggest parameters that define the results to be returned
     * by the geocode request, and other settings for the request.
     * @return a list of SuggestResults containing the matching address values that can
     * be used in a geocode request.
     */
    @Suppress("UNSUPPORTED_FEATURE")
    suspend fun suggest(searchText: String, parameters: SuggestParameters? = null):
            Result<List<SuggestResult>> = runCatching<List<SuggestResult>> {
        // Without parameters the plain core suggest call is used. Otherwise the parameters
        // overload is used.
        val wrapper = if (parameters != null) {
            CoreTaskWrapper.Factory.convertToPublic(
                coreLocatorTask.suggestWithParameters(searchText, parameters.coreSuggestParameters)
            )!!
        } else {
            CoreTaskWrapper.Factory.convertToPublic(coreLocatorTask.suggest(searchText))!!
        }
        // The task's array value is converted into the list of SuggestResult once the task
        // completes.
        wrapper.await {
            it.valueAsArray.convertToPublic()
        }
    }.also { result ->
        val exception = result.exceptionOrNull()
        // Cancellation is rethrown and every other exception stays inside the Result.
        if (exception != null && exception is CancellationException) throw exception
    }

    /**
     * Wraps an existing CoreLocatorTask in a LocatorTask through the internal constructor.
     */
    object Factory :
        WrappingFactory<CoreLocatorTask, LocatorTask>(::LocatorTask)
}

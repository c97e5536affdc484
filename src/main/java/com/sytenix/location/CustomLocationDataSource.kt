package com.sytenix.location

import com.sytenix.ArcGISEnvironment
import com.sytenix.internal.jni.CoreLocationDataSource

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * A [CustomLocationDataSource] represents any implementation of a [LocationDataSource].
 */
public class CustomLocationDataSource(
    private val createLocationProvider: suspend () -> LocationProvider
) : LocationDataSource(CoreLocationDataSource()) {

    private var locationCollection: Job? = null

    private var headingCollection: Job? = null

    /**
     * The [LocationProvider] created when this [CustomLocationDataSource] was started.
     */
    public var currentProvider: LocationProvider? = null
        private set

    /**
     * Override of [LocationDataSource.onStart] to create the [LocationProvider] and collect
     * its locations and headings.
     */
    override suspend fun onStart(): Result<Unit> {
        // The provider is assigned before either collector is launched, because both collectors
        // read currentProvider with !!.
        currentProvider = createLocationProvider()
        // Locations and headings run as separate jobs in the environment scope. They keep running
        // after onStart returns, until onStop cancels them.
        locationCollection = ArcGISEnvironment.scope.launch {
            currentProvider!!.locations.collect {
                updateLocation(it)
            }
        }
        headingCollection = ArcGISEnvironment.scope.launch {
            currentProvider!!.headings.collect {
                updateHeading(it)
            }
        }
        // Failures from createLocationProvider propagate as exceptions rather than as
        // Result.failure.
        return Result.success(Unit)
    }

    /**
     * Override of [LocationDataSource.onStop] to stop the collections and release the
     * [LocationProvider] of this [CustomLocationDataSource].
     */
    override suspend fun onStop() {
        // The jobs are null if onStart never ran, so stopping first is a no-op.
        locationCollection?.cancel()
        headingCollection?.cancel()
        currentProvider = null
    }

    /**
     * Supplies the location and heading flows of a [CustomLocationDataSource].
     */
    public interface LocationProvider {
        public val locations: Flow<Location>
        public val headings: Flow<Double>
    }
}

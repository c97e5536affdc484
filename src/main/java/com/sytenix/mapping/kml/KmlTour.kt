package com.sytenix.mapping.kml

import com.sytenix.internal.jni.CoreKMLTour
import com.sytenix.internal.jni.CoreKMLTourStatus
import com.sytenix.internal.jni.CoreTourStatusChangedCallbackCallbackListener
import com.sytenix.internal.wrapping.WrapperCachingFactory
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * A tour as defined in the KML specification.
 *
 * Tour playback is controlled using the KmlTourController class. To use the controller, assign a
 * tour instance to the `tour` property of the controller, then the tour status can be observed with
 * the property `status`. A playing animation can be controlled with [KmlTourController.play] and
 * [KmlTourController.pause].
 */
public class KmlTour(
    coreKmlTour: CoreKMLTour,
    addToCache: Boolean
) : KmlNode(coreKmlTour) {

    internal val coreKmlTour: CoreKMLTour = coreKmlTour

    /**
     * Seeded from the core tour's current status so collectors get a real value before the first
     * status callback fires.
     */
    private val _status: MutableStateFlow<KmlTourStatus> =
        MutableStateFlow(KmlTourStatus.Factory.convertToPublic(coreKmlTour.getTourStatus()))

    /** The current status of the KML tour. */
    public val status: StateFlow<KmlTourStatus> = _status.asStateFlow()

    /**
     * Kept as a property so the wrapper holds the same listener instance it registers with the
     * core tour.
     */
    private val tourStatusChangedCallbackListener = CoreTourStatusChangedCallbackCallbackListener { newStatus ->
        _status.value = KmlTourStatus.Factory.convertToPublic(newStatus)
    }

    init {
        if (addToCache) Factory.cache(coreKmlTour, this)
        // Runs after the property initializers above, so the callback never meets an uninitialized
        // _status or listener.
        this.coreKmlTour.setTourStatusChangedCallback(tourStatusChangedCallbackListener)
    }

    /**
     * Creates [KmlTour] wrappers for core KML tours, caching them.
     */
    public object Factory :
        WrapperCachingFactory<CoreKMLTour, KmlTour>(::KmlTour)
}

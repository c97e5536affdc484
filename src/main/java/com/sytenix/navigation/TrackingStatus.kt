package com.sytenix.navigation

import com.sytenix.internal.jni.CoreTrackingStatus
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * The progress of a [RouteTracker] along its route, as the tracker last reported it.
 */
public class TrackingStatus private constructor(internal val coreTrackingStatus: CoreTrackingStatus) {

    internal object Factory : WrappingFactory<CoreTrackingStatus, TrackingStatus>(::TrackingStatus)
}

package com.sytenix.geotriggers

import com.sytenix.internal.jni.CoreLocationGeotriggerFeed
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A geotrigger feed of locations from a location data source.
 */
public class LocationGeotriggerFeed internal constructor(internal val coreLocationGeotriggerFeed: CoreLocationGeotriggerFeed) : GeotriggerFeed(coreLocationGeotriggerFeed) {

    internal object Factory : WrappingFactory<CoreLocationGeotriggerFeed, LocationGeotriggerFeed>(::LocationGeotriggerFeed)
}

package com.sytenix.geotriggers

import com.sytenix.internal.jni.CoreGeotriggerFeed

/**
 * A source of locations that a geotrigger monitor checks against its fences.
 */
public sealed class GeotriggerFeed(internal val coreGeotriggerFeed: CoreGeotriggerFeed) {

    internal object Factory : GeotriggerFeedFactory()
}

/*
 * Turns a native geotrigger feed into its public feed by checking the native object's type and
 * handing location feeds to the location feed factory.
 */
package com.sytenix.geotriggers

import com.sytenix.internal.jni.CoreGeotriggerFeed
import com.sytenix.internal.jni.CoreGeotriggerFeedType
import com.sytenix.internal.jni.CoreLocationGeotriggerFeed
import com.sytenix.internal.wrapping.ArcGISFactory

/**
 * Creates a public [GeotriggerFeed] from a [CoreGeotriggerFeed].
 */
internal open class GeotriggerFeedFactory : ArcGISFactory<CoreGeotriggerFeed, GeotriggerFeed>() {

    override fun convertToPublic(coreObject: CoreGeotriggerFeed?): GeotriggerFeed? {
        var geotriggerFeed: GeotriggerFeed? = null
        if (coreObject != null) {
            // A null input, or any type other than LOCATIONGEOTRIGGERFEED, leaves the result null.
            // The cast relies on objects of that type being CoreLocationGeotriggerFeed instances.
            when (coreObject.objectType) {
                CoreGeotriggerFeedType.LOCATIONGEOTRIGGERFEED -> {
                    geotriggerFeed = LocationGeotriggerFeed.Factory.convertToPublic(coreObject as CoreLocationGeotriggerFeed)!!
                }
            }
        }
        return geotriggerFeed
    }
}

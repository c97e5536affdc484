package com.sytenix.geotriggers

import com.sytenix.internal.jni.CoreGeotriggerFeedType

/**
 * An enumeration of the Geotrigger feed types that the [GeotriggerFeed] interface supports.
 */
public abstract class GeotriggerFeedType private constructor(internal val coreGeotriggerFeedType: CoreGeotriggerFeedType) {
    /**
     * The location geotrigger feed type.
     */
    public object LocationGeotriggerFeed: GeotriggerFeedType(CoreGeotriggerFeedType.LOCATIONGEOTRIGGERFEED)

    internal object Factory {
        /**
         * Each core value maps to one singleton. A core value with no public object throws
         * IllegalArgumentException instead of returning null.
         */
        fun convertToPublic(coreGeotriggerFeedType: CoreGeotriggerFeedType): GeotriggerFeedType {
            when (coreGeotriggerFeedType) {
                CoreGeotriggerFeedType.LOCATIONGEOTRIGGERFEED -> return LocationGeotriggerFeed
                else -> throw IllegalArgumentException("Could not convert internal CoreGeotriggerFeedType enum value to public type.")
            }
        }
    }
}

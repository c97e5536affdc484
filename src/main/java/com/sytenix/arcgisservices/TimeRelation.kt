package com.sytenix.arcgisservices

import com.sytenix.internal.jni.CoreTimeRelation

/**
 * A relationship between layer time extent and feature time extent.
 */
public sealed class TimeRelation(
    internal val coreTimeRelation: CoreTimeRelation
) {
    
    /**
     * The time relationship is not known.
     */
    public object Unknown : 
        TimeRelation(CoreTimeRelation.UNKNOWN)
    
    /**
     * The layer time extent and the feature time extent overlap.
     */
    public object Overlaps : 
        TimeRelation(CoreTimeRelation.OVERLAPS)
    
    /**
     * The feature time extent starts during layer's and ends after the layer
     * time extent
     */
    public object AfterStartOverlapsEnd : 
        TimeRelation(CoreTimeRelation.AFTERSTARTOVERLAPSEND)
    
    /**
     * The feature time extent overlaps the layer's time extent starts.
     */
    public object OverlapsStartWithinEnd : 
        TimeRelation(CoreTimeRelation.OVERLAPSSTARTWITHINEND)
    
    /**
     * Maps each core relation to its public singleton. Unknown is a real mapped value, whereas a
     * core value with no branch here throws IllegalArgumentException instead of falling back to
     * Unknown.
     */
    internal object Factory {
        internal fun convertToPublic(coreTimeRelation: CoreTimeRelation): TimeRelation {
            return when (coreTimeRelation) {
                CoreTimeRelation.UNKNOWN -> Unknown
                CoreTimeRelation.OVERLAPS -> Overlaps
                CoreTimeRelation.AFTERSTARTOVERLAPSEND -> AfterStartOverlapsEnd
                CoreTimeRelation.OVERLAPSSTARTWITHINEND -> OverlapsStartWithinEnd
                else -> throw IllegalArgumentException("Could not convert internal CoreTimeRelation enum value to public type.")
            }
        }
    }
}

package com.sytenix.arcgisservices

import com.sytenix.internal.jni.CoreTimeUnit

/**
 * A units a date can be expressed in.
 */
public sealed class TimeUnit(
    internal val coreTimeUnit: CoreTimeUnit
) {
    
    /**
     * The time unit is unknown or not defined.
     */
    public object Unknown : 
        TimeUnit(CoreTimeUnit.UNKNOWN)
    
    /**
     * Indicates time is expressed as centuries.
     */
    public object Centuries : 
        TimeUnit(CoreTimeUnit.CENTURIES)
    
    /**
     * Indicates time is expressed as days.
     */
    public object Days : 
        TimeUnit(CoreTimeUnit.DAYS)
    
    /**
     * Indicates time is expressed as decades.
     */
    public object Decades :
        TimeUnit(CoreTimeUnit.DECADES)
    
    /**
     * Indicates time is expressed as hours.
     */
    public object Hours :
        TimeUnit(CoreTimeUnit.HOURS)
    
    /**
     * Indicates time is expressed as millisecond.
     */
    public object Milliseconds :
        TimeUnit(CoreTimeUnit.MILLISECONDS)
    
    /**
     * Indicates time is expressed as minutes.
     */
    public object Minutes :
        TimeUnit(CoreTimeUnit.MINUTES)
    
    /**
     * Indicates time is expressed as months.
     */
    public object Months :
        TimeUnit(CoreTimeUnit.MONTHS)
    
    /**
     * Indicates time is expressed as seconds.
     */
    public object Seconds :
        TimeUnit(CoreTimeUnit.SECONDS)
    
    /**
     * Indicates time is expressed as weeks.
     */
    public object Weeks :
        TimeUnit(CoreTimeUnit.WEEKS)
    
    /**
     * Indicates time is expressed as years.
     */
    public object Years :
        TimeUnit(CoreTimeUnit.YEARS)
    
    /**
     * Maps each core unit to its public singleton. Unknown is a mapped value, not a fallback: a
     * core unit with no branch throws IllegalArgumentException, so a new unit needs both an object
     * and a branch here.
     */
    internal object Factory {
        internal fun convertToPublic(coreTimeUnit: CoreTimeUnit): TimeUnit {
            return when (coreTimeUnit) {
                CoreTimeUnit.UNKNOWN -> Unknown
                CoreTimeUnit.CENTURIES -> Centuries
                CoreTimeUnit.DAYS -> Days
                CoreTimeUnit.DECADES -> Decades
                CoreTimeUnit.HOURS -> Hours
                CoreTimeUnit.MILLISECONDS -> Milliseconds
                CoreTimeUnit.MINUTES -> Minutes
                CoreTimeUnit.MONTHS -> Months
                CoreTimeUnit.SECONDS -> Seconds
                CoreTimeUnit.WEEKS -> Weeks
                CoreTimeUnit.YEARS -> Years
                else -> throw IllegalArgumentException("Could not convert internal CoreTimeUnit enum value to public type.")
            }
        }
    }
}

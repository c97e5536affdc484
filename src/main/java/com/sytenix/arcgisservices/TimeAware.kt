package com.sytenix.arcgisservices

import com.sytenix.mapping.TimeExtent
import com.sytenix.mapping.TimeValue
import kotlinx.coroutines.flow.StateFlow

/**
 * An interface that can be implemented to allow for temporal events, such as temporal filtering.
 */
public interface TimeAware {
    
    /**
     * A read-only [StateFlow] of type TimeExtent describing the full extent of the layer's
     * time-varying data. A null value specifies that the time extent is unknown.
     */
    public val fullTimeExtent: StateFlow<TimeExtent?>
    
    /**
     * Indicates whether the source supports time filtering.
     */
    public val supportsTimeFiltering: Boolean
    
    /**
     * Indicates the time interval for the time-aware layer.
     */
    public val timeInterval: TimeValue
    
    /**
     * Offsets the layer with time to show it in a specific time period. A null value
     * means there is no time offset.
     */
    public var timeOffset: TimeValue?
    
    /**
     * Controls whether time filtering is applied to the source.
     */
    public var isTimeFilteringEnabled: Boolean
}

/*
 * Adapts a core time-aware object to the public TimeAware interface. The full time extent is
 * mirrored in a StateFlow that is seeded at construction and refreshed by a native callback.
 * Interval and offset are converted on first read and cached, while the filtering flags pass
 * straight through to the core object.
 */
package com.sytenix.arcgisservices

import com.sytenix.internal.jni.CoreFullTimeExtentChangedCallbackListener
import com.sytenix.internal.jni.CoreTimeAware
import com.sytenix.mapping.TimeExtent
import com.sytenix.mapping.TimeValue
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * An implementation of the public TimeAware interface that defines a concrete implementation
 * that passes calls to time aware interface to the core's TimeAware.
 */
internal class TimeAwareImpl(internal val coreTimeAware: CoreTimeAware): TimeAware {
    
    private val _fullTimeExtent : MutableStateFlow<TimeExtent?> = MutableStateFlow(TimeExtent.Factory.convertToPublic(coreTimeAware.fullTimeExtent))
    override val fullTimeExtent: StateFlow<TimeExtent?> = _fullTimeExtent.asStateFlow()
    
    /**
     * The listener ignores any callback data and re-reads the extent from the core object, so
     * collectors receive the core's value after each change.
     */
    private val fullTimeExtentChangedCallbackListener = CoreFullTimeExtentChangedCallbackListener {
        _fullTimeExtent.value = TimeExtent.Factory.convertToPublic(coreTimeAware.fullTimeExtent)
    }
    
    /**
     * Property initializers and init blocks run in declaration order, so this registration must
     * stay below the listener it passes.
     */
    init {
        coreTimeAware.setFullTimeExtentChangedCallback(fullTimeExtentChangedCallbackListener)
    }
    
    override val supportsTimeFiltering: Boolean
        get() = coreTimeAware.supportsTimeFiltering
    
    private var _timeInterval: TimeValue? = null
    
    override val timeInterval: TimeValue
        get() {
            if(_timeInterval == null)
                _timeInterval = TimeValue.Factory.convertToPublic(coreTimeAware.timeInterval)
                
            return _timeInterval!!
        }
    
    private var _timeOffset: TimeValue? = null
    
    override var timeOffset: TimeValue?
        get() {
            // While the cache holds null, each read queries the core object again.
            if(_timeOffset == null)
                _timeOffset = TimeValue.Factory.convertToPublic(coreTimeAware.timeOffset)
            return _timeOffset
        }
        set(value) {
            // Both the cache and the core are updated, so the next read returns the value just set
            // without converting again.
            _timeOffset = value
            coreTimeAware.timeOffset = value?.coreTimeValue
        }
    
    override var isTimeFilteringEnabled: Boolean
        get() = coreTimeAware.isTimeFilteringEnabled
        set(value) {
            coreTimeAware.isTimeFilteringEnabled = value
        }
    
}

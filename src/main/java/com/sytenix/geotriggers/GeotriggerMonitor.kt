/*
 * Wraps a native geotrigger monitor and mirrors its state into coroutine flows. The native status,
 * warning and notification callbacks are registered in init and feed a StateFlow for the status, a
 * StateFlow for the warning and a SharedFlow for notifications. The initial flow values are read
 * from the native object while the fields are built, before any callback is set. start() suspends
 * on the native start task and reports the outcome as a Result, while stop() calls the native
 * monitor directly. Wrappers created with addToCache register themselves with the caching factory
 * under their native monitor.
 */
package com.sytenix.geotriggers

import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.convertToPublic
import com.sytenix.internal.jni.CoreError
import com.sytenix.internal.jni.CoreGeotriggerMonitor
import com.sytenix.internal.jni.CoreGeotriggerMonitorNotificationCallbackListener
import com.sytenix.internal.jni.CoreGeotriggerMonitorStatus
import com.sytenix.internal.jni.CoreGeotriggerMonitorStatusChangedCallbackListener
import com.sytenix.internal.jni.CoreGeotriggerNotificationInfo
import com.sytenix.internal.jni.CoreWarningChangedCallbackListener
import com.sytenix.internal.wrapping.WrapperCachingFactory
import java.util.concurrent.CancellationException
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Monitors a geotrigger, evaluating the fence parameters against location updates from locator feeds.
 * When the fence parameters are matched by a feature, a notification is generated.
 */
public class GeotriggerMonitor internal constructor(
    internal val coreGeotriggerMonitor: CoreGeotriggerMonitor,
    addToCache: Boolean
) {

    /**
     * Builds a new native monitor from the given geotrigger and always caches the wrapper. The
     * primary constructor's init block runs first, so the callbacks are already registered when
     * the body stores the geotrigger.
     */
    public constructor(geotrigger: Geotrigger) : this(
        coreGeotriggerMonitor = CoreGeotriggerMonitor(geotrigger.coreGeotrigger),
        addToCache = true
    ) {
        _geotrigger = geotrigger
    }

    /**
     * Stays null for monitors built through the internal constructor until the getter first fills
     * it.
     */
    private var _geotrigger: Geotrigger? = null

    /**
     * Geotrigger associated with this monitor.
     */
    public val geotrigger: Geotrigger
        get() {
            // The first access wraps the native geotrigger and stores it. Later calls return that
            // same object.
            return _geotrigger?.let {
                return it
            } ?: let {
                val result = Geotrigger.Factory.convertToPublic(coreGeotriggerMonitor.geotrigger)!!
                _geotrigger = result
                return result
            }
        }

    /**
     * Seeded with the native status so a collector sees the current value before any status
     * callback fires.
     */
    private val _status: MutableStateFlow<GeotriggerMonitorStatus> =
        MutableStateFlow(GeotriggerMonitorStatus.Factory.convertToPublic(coreGeotriggerMonitor.status))

    /**
     * Status of the monitor.
     */
    public val status: StateFlow<GeotriggerMonitorStatus> = _status.asStateFlow()

    /**
     * StateFlow skips values equal to the current one, and the statuses are singletons, so a
     * repeated native status is not emitted again.
     */
    private val statusChangedCallbackListener: CoreGeotriggerMonitorStatusChangedCallbackListener =
        CoreGeotriggerMonitorStatusChangedCallbackListener { updatedStatus: CoreGeotriggerMonitorStatus ->
            _status.value = GeotriggerMonitorStatus.Factory.convertToPublic(updatedStatus)
        }

    private val _warning: MutableStateFlow<Throwable?> =
        MutableStateFlow(coreGeotriggerMonitor.warning?.let { it.convertToPublic() })

    /**
     * Warning associated with this monitor. It is `null` if no warning has been reported.
     */
    public val warning: StateFlow<Throwable?> = _warning.asStateFlow()

    private val warningChangedCallbackListener: CoreWarningChangedCallbackListener = CoreWarningChangedCallbackListener { coreError: CoreError? ->
        _warning.value = coreError?.let { it.convertToPublic() }
    }

    /**
     * With no replay, a notification emitted while nothing is collecting is lost. The unlimited
     * extra buffer lets tryEmit succeed without suspending while collectors fall behind.
     */
    private val _notifications: MutableSharedFlow<GeotriggerNotificationInfo> =
        MutableSharedFlow(
            extraBufferCapacity = Channel.UNLIMITED,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )
    public val notifications: SharedFlow<GeotriggerNotificationInfo> = _notifications.asSharedFlow()

    /**
     * tryEmit is used because this callback is not a suspending context.
     */
    private val notificationsCallbackListener: CoreGeotriggerMonitorNotificationCallbackListener = CoreGeotriggerMonitorNotificationCallbackListener { info: CoreGeotriggerNotificationInfo ->
        _notifications.tryEmit(GeotriggerNotificationInfo.Factory.convertToPublic(info)!!)
    }

    /**
     * Kotlin runs initializers in declaration order, so this block must stay below the listener
     * properties. If it moved above them, it would pass listeners that are not yet assigned.
     */
    init {
        if (addToCache) {
            Factory.cache(coreGeotriggerMonitor, this)
        }
        coreGeotriggerMonitor.setStatusChangedCallback(statusChangedCallbackListener)
        coreGeotriggerMonitor.setWarningChangedCallback(warningChangedCallbackListener)
        coreGeotriggerMonitor.setGeotriggerNotificationEventCallback(notificationsCallbackListener)
    }

    /**
     * Starts the monitor service.
     */
    public suspend fun start(): Result<Unit> {
        // Any failure of the native task becomes Result.failure instead of being thrown.
        return kotlin.runCatching {
            (CoreTaskWrapper.Factory.convertToPublic(coreGeotriggerMonitor.startAsync())!! as CoreTaskWrapper).await<Unit>()
        }.onFailure {
            // Cancellation is rethrown so that cancelling the calling coroutine propagates instead
            // of being reported as a failed start.
            if (it is CancellationException) {
                throw it
            }
        }
    }

    /**
     * Stops the monitor service.
     */
    public fun stop() {
        coreGeotriggerMonitor.stop()
    }

    internal object Factory: WrapperCachingFactory<CoreGeotriggerMonitor, GeotriggerMonitor>(::GeotriggerMonitor)
}

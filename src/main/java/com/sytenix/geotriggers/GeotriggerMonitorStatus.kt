/*
 * Maps each native monitor status onto one of four singleton public objects. Each object keeps its
 * native value, so code that holds a public status can still reach the native one.
 */
package com.sytenix.geotriggers

import com.sytenix.internal.jni.CoreGeotriggerMonitorStatus

/**
 * Status of the geotrigger monitor.
 */
public sealed class GeotriggerMonitorStatus(internal val coreGeotriggerMonitorStatus: CoreGeotriggerMonitorStatus) {
    /**
     * The geotrigger monitor is stopped.
     */
    public object Stopped: GeotriggerMonitorStatus(CoreGeotriggerMonitorStatus.STOPPED)

    /**
     * The geotrigger monitor is starting.
     */
    public object Starting: GeotriggerMonitorStatus(CoreGeotriggerMonitorStatus.STARTING)

    /**
     * The geotrigger monitor is started.
     */
    public object Started: GeotriggerMonitorStatus(CoreGeotriggerMonitorStatus.STARTED)

    /**
     * The geotrigger monitor failed to start.
     */
    public object FailedToStart: GeotriggerMonitorStatus(CoreGeotriggerMonitorStatus.FAILEDTOSTART)

    /**
     * Any native value not listed here throws IllegalArgumentException. A new native status
     * therefore needs both a new object and a branch in this mapping, or the monitor's status
     * callback will throw when it receives that status.
     */
    internal object Factory {
        fun convertToPublic (coreGeotriggerMonitorStatus: CoreGeotriggerMonitorStatus): GeotriggerMonitorStatus = when (coreGeotriggerMonitorStatus) {
            CoreGeotriggerMonitorStatus.STOPPED -> Stopped
            CoreGeotriggerMonitorStatus.STARTING -> Starting
            CoreGeotriggerMonitorStatus.STARTED -> Started
            CoreGeotriggerMonitorStatus.FAILEDTOSTART -> FailedToStart
            else -> throw IllegalArgumentException("Could not convert internal CoreGeotriggerMonitorStatus enum value to public type.")
        }
    }
}

/*
 * Single-method listener passed to the monitor's notification setter; it receives notification
 * info.
 */
package com.sytenix.internal.jni;

public interface CoreGeotriggerMonitorNotificationCallbackListener {
  void geotriggerMonitorNotification(CoreGeotriggerNotificationInfo arg0);
}

/*
 * Listener accepted by the monitor's status-changed setter; it receives a decoded monitor status.
 */
package com.sytenix.internal.jni;

public interface CoreGeotriggerMonitorStatusChangedCallbackListener {
  void geotriggerMonitorStatusChanged(CoreGeotriggerMonitorStatus arg0);
}

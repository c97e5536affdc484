/*
 * Callback receiving the new tracking status wrapper.
 */
package com.sytenix.internal.jni;

public interface CoreTrackingStatusChangedCallbackListener {
  void trackingStatusChanged(CoreTrackingStatus arg0);
}

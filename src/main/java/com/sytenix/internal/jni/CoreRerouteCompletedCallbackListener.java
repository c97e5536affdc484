/*
 * Single-method listener that receives a CoreTrackingStatus and a CoreError through
 * rerouteCompleted.
 */
package com.sytenix.internal.jni;

public interface CoreRerouteCompletedCallbackListener {
  void rerouteCompleted(CoreTrackingStatus arg0, CoreError arg1);
}

/*
 * Callback that receives the sensor type for which enabling is requested.
 */
package com.sytenix.internal.jni;

public interface CoreEnableSensorRequestCallbackListener {
  void onEnableSensorRequest(CoreSensorType arg0);
}

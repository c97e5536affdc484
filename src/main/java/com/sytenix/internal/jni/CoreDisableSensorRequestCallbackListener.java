/*
 * A callback interface whose single method receives the sensor type a disable request is for.
 */
package com.sytenix.internal.jni;

public interface CoreDisableSensorRequestCallbackListener {
  void onDisableSensorRequest(CoreSensorType arg0);
}

/*
 * Single-method callback that receives the discovered beacons as a CoreArray.
 */
package com.sytenix.internal.jni;

public interface CoreBeaconsDiscoveredCallbackListener {
  void onBeaconsDiscovered(CoreArray arg0);
}

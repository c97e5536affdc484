/*
 * Single-method callback contract that receives a CoreArray when satellites change.
 */
package com.sytenix.internal.jni;

public interface CoreSatellitesChangedCallbackListener {
  void onSatellitesChanged(CoreArray arg0);
}

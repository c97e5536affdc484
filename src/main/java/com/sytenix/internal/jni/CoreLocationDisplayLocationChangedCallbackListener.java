/*
 * Single-method callback that receives a CoreLocation from a location display.
 */
package com.sytenix.internal.jni;

public interface CoreLocationDisplayLocationChangedCallbackListener {
  void locationDisplayLocationChanged(CoreLocation arg0);
}

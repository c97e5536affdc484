/*
 * Single-method callback that receives the new CoreLocation from a data source.
 */
package com.sytenix.internal.jni;

public interface CoreLocationDataSourceLocationChangedCallbackListener {
  void onLocationChanged(CoreLocation arg0);
}

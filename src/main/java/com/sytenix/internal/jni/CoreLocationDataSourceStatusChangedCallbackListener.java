/*
 * Single-method callback that receives a CoreLocationDataSourceStatus value when the status
 * changes.
 */
package com.sytenix.internal.jni;

public interface CoreLocationDataSourceStatusChangedCallbackListener {
  void onStatusChanged(CoreLocationDataSourceStatus arg0);
}

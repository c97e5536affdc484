/*
 * Single-method callback that receives a CoreLoadStatus value when the load status changes.
 */
package com.sytenix.internal.jni;

public interface CoreLoadStatusChangedCallbackListener {
  void onLoadStatusChanged(CoreLoadStatus arg0);
}

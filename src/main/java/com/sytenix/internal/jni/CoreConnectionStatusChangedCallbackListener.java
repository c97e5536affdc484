/*
 * Declares one void callback that receives a CoreConnectionStatus value.
 */
package com.sytenix.internal.jni;

public interface CoreConnectionStatusChangedCallbackListener {
  void connectionStatusChanged(CoreConnectionStatus arg0);
}

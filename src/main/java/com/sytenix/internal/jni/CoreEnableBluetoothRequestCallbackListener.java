/*
 * Callback with no arguments, invoked to request that Bluetooth be enabled.
 */
package com.sytenix.internal.jni;

public interface CoreEnableBluetoothRequestCallbackListener {
  void onEnableBluetoothRequest();
}

/*
 * A callback interface whose single method reports a request to disable Bluetooth.
 */
package com.sytenix.internal.jni;

public interface CoreDisableBluetoothRequestCallbackListener {
  void onDisableBluetoothRequest();
}

/*
 * Single-method callback that receives the scanner's new CoreBeaconScannerStatus.
 */
package com.sytenix.internal.jni;

public interface CoreBeaconScannerStatusChangedCallbackListener {
  void onStatusChanged(CoreBeaconScannerStatus arg0);
}

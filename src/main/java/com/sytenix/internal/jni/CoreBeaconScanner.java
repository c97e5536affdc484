/*
 * Owns a native beacon scanner created from an indoor positioning definition. Callers feed raw
 * readings in through pushServiceData and pushiBeaconReading. Scanning is started and stopped with
 * the async methods, which return CoreTask wrappers. Results are read through the
 * discovered-beacons observable array and the registered callbacks. Requests to enable or disable
 * Bluetooth go out through their callbacks and are answered through the two handle methods, and
 * getStatus reports the current state.
 */
package com.sytenix.internal.jni;

public class CoreBeaconScanner {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreBeaconScanner() {
  }

  /**
   * A null definition is sent as handle 0.
   */
  public CoreBeaconScanner(CoreIndoorPositioningDefinition arg0) {
    mHandle = nativeCreateWithIndoorPositioningDefinition((arg0 != null ? arg0.getHandle() : 0));
  }
  private static native long nativeCreateWithIndoorPositioningDefinition(long arg0);

  public static CoreBeaconScanner createCoreBeaconScannerFromHandle(long handle) {
    if (handle == 0) return null;
    CoreBeaconScanner ret = new CoreBeaconScanner();
    ret.mHandle = handle;
    return ret;
  }

  /**
   * The result is a CoreArrayObservable wrapped from a native handle, so callers can observe it.
   */
  public CoreArrayObservable getAllDiscoveredBeacons() {
    return CoreArrayObservable.createCoreArrayObservableFromHandle(nativeGetAllDiscoveredBeacons(getHandle()));
  }
  private static native long nativeGetAllDiscoveredBeacons(long handle);

  public CoreError getError() {
    return CoreError.createCoreErrorFromHandle(nativeGetError(getHandle()));
  }
  private static native long nativeGetError(long handle);

  /**
   * Answers a disable request that was raised through the callback registered with
   * setRequestDisableBluetoothCallback. The argument is passed to native code unchanged.
   */
  public void handleDisableBluetoothRequest(Object arg0) {
    nativeHandleDisableBluetoothRequest(getHandle(), arg0);
  }
  private static native void nativeHandleDisableBluetoothRequest(long handle, Object arg0);

  public void handleEnableBluetoothRequest(Object arg0) {
    nativeHandleEnableBluetoothRequest(getHandle(), arg0);
  }
  private static native void nativeHandleEnableBluetoothRequest(long handle, Object arg0);

  public void pushServiceData(CoreDateTime arg0, Object arg1, byte[] arg2, byte arg3) {
    // The timestamp is passed by handle, with 0 for null. The Object, the byte array and the byte
    // are passed unchanged.
    nativePushServiceData(getHandle(), (arg0 != null ? arg0.getHandle() : 0), arg1, arg2, arg3);
  }
  private static native void nativePushServiceData(long handle, long arg0, Object arg1, byte[] arg2, byte arg3);

  public void pushiBeaconReading(CoreDateTime arg0, String arg1, byte arg2, byte arg3) {
    // The String goes to native code directly, and the two values are passed as signed Java bytes.
    nativePushiBeaconReading(getHandle(), (arg0 != null ? arg0.getHandle() : 0), arg1, arg2, arg3);
  }
  private static native void nativePushiBeaconReading(long handle, long arg0, String arg1, byte arg2, byte arg3);

  public void setBeaconsDiscoveredCallback(CoreBeaconsDiscoveredCallbackListener arg0) {
    nativeSetBeaconsDiscoveredCallback(getHandle(), arg0);
  }
  private static native void nativeSetBeaconsDiscoveredCallback(long handle, Object arg0);

  public void setRequestDisableBluetoothCallback(CoreDisableBluetoothRequestCallbackListener arg0) {
    nativeSetRequestDisableBluetoothCallback(getHandle(), arg0);
  }
  private static native void nativeSetRequestDisableBluetoothCallback(long handle, Object arg0);

  public void setRequestEnableBluetoothCallback(CoreEnableBluetoothRequestCallbackListener arg0) {
    nativeSetRequestEnableBluetoothCallback(getHandle(), arg0);
  }
  private static native void nativeSetRequestEnableBluetoothCallback(long handle, Object arg0);

  public void setStatusChangedCallback(CoreBeaconScannerStatusChangedCallbackListener arg0) {
    nativeSetStatusChangedCallback(getHandle(), arg0);
  }
  private static native void nativeSetStatusChangedCallback(long handle, Object arg0);

  /**
   * Returns a task wrapper around the native handle. Progress can be followed through getStatus or
   * the status-changed callback.
   */
  public CoreTask startAsync() {
    return CoreTask.createCoreTaskFromHandle(nativeStartAsync(getHandle()));
  }
  private static native long nativeStartAsync(long handle);

  public CoreBeaconScannerStatus getStatus() {
    // Native codes 0 to 4 map to STOPPED through FAILEDTOSTART; any other code makes fromValue
    // throw.
    return CoreBeaconScannerStatus.fromValue(nativeGetStatus(getHandle()));
  }
  private static native int nativeGetStatus(long handle);

  public CoreTask stopAsync() {
    return CoreTask.createCoreTaskFromHandle(nativeStopAsync(getHandle()));
  }
  private static native long nativeStopAsync(long handle);

  /**
   * Works like stopAsync but also passes an object to native code unchanged.
   */
  public CoreTask stopAsyncWithError(Object arg0) {
    return CoreTask.createCoreTaskFromHandle(nativeStopAsyncWithError(getHandle(), arg0));
  }
  private static native long nativeStopAsyncWithError(long handle, Object arg0);
}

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

  public CoreBeaconScanner(Object arg0) {
    mHandle = nativeCreateWithObject(arg0);
  }
  private static native long nativeCreateWithObject(Object arg0);

  public static CoreBeaconScanner createCoreBeaconScannerFromHandle(long handle) {
    if (handle == 0) return null;
    CoreBeaconScanner ret = new CoreBeaconScanner();
    ret.mHandle = handle;
    return ret;
  }

  public Object getAllDiscoveredBeacons() {
    return nativeGetAllDiscoveredBeacons(getHandle());
  }
  private static native Object nativeGetAllDiscoveredBeacons(long handle);

  public Object getError() {
    return nativeGetError(getHandle());
  }
  private static native Object nativeGetError(long handle);

  public Object handleDisableBluetoothRequest(Object arg0) {
    return nativeHandleDisableBluetoothRequest(getHandle(), arg0);
  }
  private static native Object nativeHandleDisableBluetoothRequest(long handle, Object arg0);

  public Object handleEnableBluetoothRequest(Object arg0) {
    return nativeHandleEnableBluetoothRequest(getHandle(), arg0);
  }
  private static native Object nativeHandleEnableBluetoothRequest(long handle, Object arg0);

  public Object pushServiceData(Object arg0, Object arg1, Object arg2, Object arg3) {
    return nativePushServiceData(getHandle(), arg0, arg1, arg2, arg3);
  }
  private static native Object nativePushServiceData(long handle, Object arg0, Object arg1, Object arg2, Object arg3);

  public Object pushiBeaconReading(Object arg0, Object arg1, Object arg2, Object arg3) {
    return nativePushiBeaconReading(getHandle(), arg0, arg1, arg2, arg3);
  }
  private static native Object nativePushiBeaconReading(long handle, Object arg0, Object arg1, Object arg2, Object arg3);

  public void setBeaconsDiscoveredCallback(Object arg0) {
    nativeSetBeaconsDiscoveredCallback(getHandle(), arg0);
  }
  private static native void nativeSetBeaconsDiscoveredCallback(long handle, Object arg0);

  public void setRequestDisableBluetoothCallback(Object arg0) {
    nativeSetRequestDisableBluetoothCallback(getHandle(), arg0);
  }
  private static native void nativeSetRequestDisableBluetoothCallback(long handle, Object arg0);

  public void setRequestEnableBluetoothCallback(Object arg0) {
    nativeSetRequestEnableBluetoothCallback(getHandle(), arg0);
  }
  private static native void nativeSetRequestEnableBluetoothCallback(long handle, Object arg0);

  public void setStatusChangedCallback(Object arg0) {
    nativeSetStatusChangedCallback(getHandle(), arg0);
  }
  private static native void nativeSetStatusChangedCallback(long handle, Object arg0);

  public Object startAsync() {
    return nativeStartAsync(getHandle());
  }
  private static native Object nativeStartAsync(long handle);

  public Object getStatus() {
    return nativeGetStatus(getHandle());
  }
  private static native Object nativeGetStatus(long handle);

  public Object stopAsync() {
    return nativeStopAsync(getHandle());
  }
  private static native Object nativeStopAsync(long handle);

  public Object stopAsyncWithError(Object arg0) {
    return nativeStopAsyncWithError(getHandle(), arg0);
  }
  private static native Object nativeStopAsyncWithError(long handle, Object arg0);
}

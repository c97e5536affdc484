package com.sytenix.internal.jni;

public class CoreIndoorsLocationDataSource extends CoreLocationDataSource {
  protected CoreIndoorsLocationDataSource() {
  }

  public CoreIndoorsLocationDataSource(Object arg0) {
    mHandle = nativeCreateWithObject(arg0);
  }
  private static native long nativeCreateWithObject(Object arg0);

  public CoreIndoorsLocationDataSource(CoreFeatureTable arg0, CoreArcGISFeatureTable arg1, CoreArcGISFeatureTable arg2, Object arg3) {
    mHandle = nativeCreate4((arg0 != null ? arg0.getHandle() : 0), (arg1 != null ? arg1.getHandle() : 0), (arg2 != null ? arg2.getHandle() : 0), arg3);
  }
  private static native long nativeCreate4(long arg0, long arg1, long arg2, Object arg3);

  public static CoreIndoorsLocationDataSource createCoreIndoorsLocationDataSourceFromHandle(long handle) {
    if (handle == 0) return null;
    CoreIndoorsLocationDataSource ret = new CoreIndoorsLocationDataSource();
    ret.mHandle = handle;
    return ret;
  }

  public Object getConfiguration() {
    return nativeGetConfiguration(getHandle());
  }
  private static native Object nativeGetConfiguration(long handle);

  public void setConfiguration(Object value) {
    nativeSetConfiguration(getHandle(), value);
  }
  private static native void nativeSetConfiguration(long handle, Object value);

  public Object handleDisableSensorRequest(CoreSensorType arg0, Object arg1) {
    return nativeHandleDisableSensorRequest(getHandle(), arg0.getValue(), arg1);
  }
  private static native Object nativeHandleDisableSensorRequest(long handle, int arg0, Object arg1);

  public Object handleEnableSensorRequestWithSensorSupportStatus(CoreSensorType arg0, Object arg1, Object arg2) {
    return nativeHandleEnableSensorRequestWithSensorSupportStatus(getHandle(), arg0.getValue(), arg1, arg2);
  }
  private static native Object nativeHandleEnableSensorRequestWithSensorSupportStatus(long handle, int arg0, Object arg1, Object arg2);

  public Object getLevelsTable() {
    return nativeGetLevelsTable(getHandle());
  }
  private static native Object nativeGetLevelsTable(long handle);

  public Object getPathwaysTable() {
    return nativeGetPathwaysTable(getHandle());
  }
  private static native Object nativeGetPathwaysTable(long handle);

  public Object getPositioningTable() {
    return nativeGetPositioningTable(getHandle());
  }
  private static native Object nativeGetPositioningTable(long handle);

  public Object pushAccelerometerReading(Object arg0, Object arg1, Object arg2, Object arg3) {
    return nativePushAccelerometerReading(getHandle(), arg0, arg1, arg2, arg3);
  }
  private static native Object nativePushAccelerometerReading(long handle, Object arg0, Object arg1, Object arg2, Object arg3);

  public Object pushGPSLocation(CoreLocation arg0) {
    return nativePushGPSLocation(getHandle(), (arg0 != null ? arg0.getHandle() : 0));
  }
  private static native Object nativePushGPSLocation(long handle, long arg0);

  public Object pushGyroscopeReading(Object arg0, Object arg1, Object arg2, Object arg3) {
    return nativePushGyroscopeReading(getHandle(), arg0, arg1, arg2, arg3);
  }
  private static native Object nativePushGyroscopeReading(long handle, Object arg0, Object arg1, Object arg2, Object arg3);

  public Object pushMagnetometerReading(Object arg0, Object arg1, Object arg2, Object arg3) {
    return nativePushMagnetometerReading(getHandle(), arg0, arg1, arg2, arg3);
  }
  private static native Object nativePushMagnetometerReading(long handle, Object arg0, Object arg1, Object arg2, Object arg3);

  public Object pushWifiScan(Object arg0, Object arg1) {
    return nativePushWifiScan(getHandle(), arg0, arg1);
  }
  private static native Object nativePushWifiScan(long handle, Object arg0, Object arg1);

  public Object pushiBeaconReading(Object arg0, Object arg1, Object arg2) {
    return nativePushiBeaconReading(getHandle(), arg0, arg1, arg2);
  }
  private static native Object nativePushiBeaconReading(long handle, Object arg0, Object arg1, Object arg2);

  public Object reportSensorWarning(Object arg0) {
    return nativeReportSensorWarning(getHandle(), arg0);
  }
  private static native Object nativeReportSensorWarning(long handle, Object arg0);

  public void setMessageReceivedCallback(Object arg0) {
    nativeSetMessageReceivedCallback(getHandle(), arg0);
  }
  private static native void nativeSetMessageReceivedCallback(long handle, Object arg0);

  public void setRequestDisableSensorCallback(Object arg0) {
    nativeSetRequestDisableSensorCallback(getHandle(), arg0);
  }
  private static native void nativeSetRequestDisableSensorCallback(long handle, Object arg0);

  public void setRequestEnableSensorCallback(Object arg0) {
    nativeSetRequestEnableSensorCallback(getHandle(), arg0);
  }
  private static native void nativeSetRequestEnableSensorCallback(long handle, Object arg0);

  public void setWarningChangedCallback(Object arg0) {
    nativeSetWarningChangedCallback(getHandle(), arg0);
  }
  private static native void nativeSetWarningChangedCallback(long handle, Object arg0);

  public Object getWarning() {
    return nativeGetWarning(getHandle());
  }
  private static native Object nativeGetWarning(long handle);
}

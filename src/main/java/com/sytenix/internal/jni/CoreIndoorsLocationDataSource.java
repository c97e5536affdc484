/*
 * Location data source wrapper that is fed from the Java side. Sensor readings, Wi-Fi scans,
 * beacon readings and GPS locations are pushed into the native object, most of them with a
 * date-time handle. Listeners for messages, warnings and sensor enable and disable requests are
 * handed to native, and the two handle methods send a sensor type's int value and an opaque object
 * back.
 */
package com.sytenix.internal.jni;

public class CoreIndoorsLocationDataSource extends CoreLocationDataSource {
  protected CoreIndoorsLocationDataSource() {
  }

  public CoreIndoorsLocationDataSource(CoreIndoorPositioningDefinition arg0) {
    // Builds the source from a positioning definition, and a null definition is passed as handle
    // 0.
    mHandle = nativeCreateWithIndoorPositioningDefinition((arg0 != null ? arg0.getHandle() : 0));
  }
  private static native long nativeCreateWithIndoorPositioningDefinition(long arg0);

  public CoreIndoorsLocationDataSource(CoreFeatureTable arg0, CoreArcGISFeatureTable arg1, CoreArcGISFeatureTable arg2, Object arg3) {
    // The three table wrappers are passed as handles, 0 where null, while the fourth argument is
    // passed as the same Java reference.
    mHandle = nativeCreate4((arg0 != null ? arg0.getHandle() : 0), (arg1 != null ? arg1.getHandle() : 0), (arg2 != null ? arg2.getHandle() : 0), arg3);
  }
  private static native long nativeCreate4(long arg0, long arg1, long arg2, Object arg3);

  public static CoreIndoorsLocationDataSource createCoreIndoorsLocationDataSourceFromHandle(long handle) {
    if (handle == 0) return null;
    CoreIndoorsLocationDataSource ret = new CoreIndoorsLocationDataSource();
    ret.mHandle = handle;
    return ret;
  }

  public CoreIndoorsLocationDataSourceConfiguration getConfiguration() {
    return CoreIndoorsLocationDataSourceConfiguration.createCoreIndoorsLocationDataSourceConfigurationFromHandle(nativeGetConfiguration(getHandle()));
  }
  private static native long nativeGetConfiguration(long handle);

  public void setConfiguration(CoreIndoorsLocationDataSourceConfiguration value) {
    // Native receives the configuration's handle, and a null value is sent as 0.
    nativeSetConfiguration(getHandle(), (value != null ? value.getHandle() : 0));
  }
  private static native void nativeSetConfiguration(long handle, long value);

  public void handleDisableSensorRequest(CoreSensorType arg0, Object arg1) {
    // arg0.getValue() is evaluated before the native call, so a null sensor type throws
    // NullPointerException here.
    nativeHandleDisableSensorRequest(getHandle(), arg0.getValue(), arg1);
  }
  private static native void nativeHandleDisableSensorRequest(long handle, int arg0, Object arg1);

  public void handleEnableSensorRequestWithSensorSupportStatus(CoreSensorType arg0, CoreSensorSupportStatus arg1, Object arg2) {
    // Both enums are converted to their int values first, so if either one is null a
    // NullPointerException is thrown before native is reached.
    nativeHandleEnableSensorRequestWithSensorSupportStatus(getHandle(), arg0.getValue(), arg1.getValue(), arg2);
  }
  private static native void nativeHandleEnableSensorRequestWithSensorSupportStatus(long handle, int arg0, int arg1, Object arg2);

  public CoreArcGISFeatureTable getLevelsTable() {
    // The result of the general feature table factory is cast to the declared return type, and a
    // wrapper of any other subtype throws ClassCastException.
    return (CoreArcGISFeatureTable) CoreFeatureTable.createFromHandle(nativeGetLevelsTable(getHandle()));
  }
  private static native long nativeGetLevelsTable(long handle);

  public CoreArcGISFeatureTable getPathwaysTable() {
    return (CoreArcGISFeatureTable) CoreFeatureTable.createFromHandle(nativeGetPathwaysTable(getHandle()));
  }
  private static native long nativeGetPathwaysTable(long handle);

  public CoreFeatureTable getPositioningTable() {
    // Unlike the two tables above, no cast is applied here, so any feature table subtype is
    // returned as it is.
    return CoreFeatureTable.createFromHandle(nativeGetPositioningTable(getHandle()));
  }
  private static native long nativeGetPositioningTable(long handle);

  public void pushAccelerometerReading(CoreDateTime arg0, double arg1, double arg2, double arg3) {
    // The three doubles are passed to native in argument order, and a null timestamp is sent as
    // handle 0.
    nativePushAccelerometerReading(getHandle(), (arg0 != null ? arg0.getHandle() : 0), arg1, arg2, arg3);
  }
  private static native void nativePushAccelerometerReading(long handle, long arg0, double arg1, double arg2, double arg3);

  public void pushGPSLocation(CoreLocation arg0) {
    // Takes no separate timestamp, and only the location's handle is passed.
    nativePushGPSLocation(getHandle(), (arg0 != null ? arg0.getHandle() : 0));
  }
  private static native void nativePushGPSLocation(long handle, long arg0);

  public void pushGyroscopeReading(CoreDateTime arg0, double arg1, double arg2, double arg3) {
    nativePushGyroscopeReading(getHandle(), (arg0 != null ? arg0.getHandle() : 0), arg1, arg2, arg3);
  }
  private static native void nativePushGyroscopeReading(long handle, long arg0, double arg1, double arg2, double arg3);

  public void pushMagnetometerReading(CoreDateTime arg0, double arg1, double arg2, double arg3) {
    nativePushMagnetometerReading(getHandle(), (arg0 != null ? arg0.getHandle() : 0), arg1, arg2, arg3);
  }
  private static native void nativePushMagnetometerReading(long handle, long arg0, double arg1, double arg2, double arg3);

  public void pushWifiScan(CoreDateTime arg0, CoreArray arg1) {
    // Both the timestamp and the scan array are passed as handles, each 0 when null.
    nativePushWifiScan(getHandle(), (arg0 != null ? arg0.getHandle() : 0), (arg1 != null ? arg1.getHandle() : 0));
  }
  private static native void nativePushWifiScan(long handle, long arg0, long arg1);

  public void pushiBeaconReading(CoreDateTime arg0, String arg1, int arg2) {
    // The string and the int are passed to native directly, and only the timestamp is turned into
    // a handle.
    nativePushiBeaconReading(getHandle(), (arg0 != null ? arg0.getHandle() : 0), arg1, arg2);
  }
  private static native void nativePushiBeaconReading(long handle, long arg0, String arg1, int arg2);

  public void reportSensorWarning(Object arg0) {
    // The warning object is passed to native without conversion.
    nativeReportSensorWarning(getHandle(), arg0);
  }
  private static native void nativeReportSensorWarning(long handle, Object arg0);

  public void setMessageReceivedCallback(CoreMessageReceivedCallbackListener arg0) {
    // Each callback setter passes the listener object itself rather than a handle.
    nativeSetMessageReceivedCallback(getHandle(), arg0);
  }
  private static native void nativeSetMessageReceivedCallback(long handle, Object arg0);

  public void setRequestDisableSensorCallback(CoreDisableSensorRequestCallbackListener arg0) {
    nativeSetRequestDisableSensorCallback(getHandle(), arg0);
  }
  private static native void nativeSetRequestDisableSensorCallback(long handle, Object arg0);

  public void setRequestEnableSensorCallback(CoreEnableSensorRequestCallbackListener arg0) {
    nativeSetRequestEnableSensorCallback(getHandle(), arg0);
  }
  private static native void nativeSetRequestEnableSensorCallback(long handle, Object arg0);

  public void setWarningChangedCallback(CoreWarningChangedCallbackListener arg0) {
    nativeSetWarningChangedCallback(getHandle(), arg0);
  }
  private static native void nativeSetWarningChangedCallback(long handle, Object arg0);

  public CoreError getWarning() {
    // Reads the current warning from native on every call, and the error factory wraps the
    // returned handle.
    return CoreError.createCoreErrorFromHandle(nativeGetWarning(getHandle()));
  }
  private static native long nativeGetWarning(long handle);
}

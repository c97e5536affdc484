/*
 * Extends the location wrapper with NMEA readings, and each getter fetches its value from native
 * code on every call through the inherited handle. Numeric values come back directly. Enum values
 * are decoded from integer codes by the matching fromValue, and object values are wrapped by their
 * handle factories. No value is cached on the Java side.
 */
package com.sytenix.internal.jni;

public class CoreNMEALocation extends CoreLocation {
  protected CoreNMEALocation() {
  }

  /**
   * A zero handle gives null; otherwise the handle is stored in the inherited field.
   */
  public static CoreNMEALocation createCoreNMEALocationFromHandle(long handle) {
    if (handle == 0) return null;
    CoreNMEALocation ret = new CoreNMEALocation();
    ret.mHandle = handle;
    return ret;
  }

  /**
   * A native code outside 0 to 2 makes fromValue throw UnsupportedOperationException.
   */
  public CoreNMEAAccuracyType getAccuracyType() {
    return CoreNMEAAccuracyType.fromValue(nativeGetAccuracyType(getHandle()));
  }

  public double getDGPSAge() {
    return nativeGetDGPSAge(getHandle());
  }

  /**
   * Throws UnsupportedOperationException if native code returns a fix code outside 0 to 8.
   */
  public CoreNMEAFixType getFixType() {
    return CoreNMEAFixType.fromValue(nativeGetFixType(getHandle()));
  }

  public double getGeoidalSeparation() {
    return nativeGetGeoidalSeparation(getHandle());
  }

  public double getHDOP() {
    return nativeGetHDOP(getHandle());
  }

  public double getHeightAboveGeoid() {
    return nativeGetHeightAboveGeoid(getHandle());
  }

  public double getLatitudeError() {
    return nativeGetLatitudeError(getHandle());
  }

  public double getLongitudeError() {
    return nativeGetLongitudeError(getHandle());
  }

  public double getMagneticVariation() {
    return nativeGetMagneticVariation(getHandle());
  }

  public double getPDOP() {
    return nativeGetPDOP(getHandle());
  }

  /**
   * The native handle is wrapped as a CorePoint, and a zero handle gives null.
   */
  public CorePoint getReceivedPosition() {
    return CorePoint.createCorePointFromHandle(nativeGetReceivedPosition(getHandle()));
  }

  public int getReferenceStationId() {
    return nativeGetReferenceStationId(getHandle());
  }

  /**
   * Satellites come back as an untyped CoreArray. Elements are not converted here.
   */
  public CoreArray getSatellites() {
    return CoreArray.createCoreArrayFromHandle(nativeGetSatellites(getHandle()));
  }

  public double getVDOP() {
    return nativeGetVDOP(getHandle());
  }

  private static native int nativeGetAccuracyType(long handle);
  private static native double nativeGetDGPSAge(long handle);
  private static native int nativeGetFixType(long handle);
  private static native double nativeGetGeoidalSeparation(long handle);
  private static native double nativeGetHDOP(long handle);
  private static native double nativeGetHeightAboveGeoid(long handle);
  private static native double nativeGetLatitudeError(long handle);
  private static native double nativeGetLongitudeError(long handle);
  private static native double nativeGetMagneticVariation(long handle);
  private static native double nativeGetPDOP(long handle);
  private static native long nativeGetReceivedPosition(long handle);
  private static native int nativeGetReferenceStationId(long handle);
  private static native long nativeGetSatellites(long handle);
  private static native double nativeGetVDOP(long handle);
}

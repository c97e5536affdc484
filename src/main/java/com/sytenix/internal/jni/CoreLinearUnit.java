/*
 * Wraps a native length unit held by the inherited mHandle. Instances come from a unit id, from an
 * area unit, or from an existing handle. Each conversion forwards that handle and its arguments to
 * a static native method: unit-to-unit conversions pass both handles, while the meters helpers
 * need only this one.
 */
package com.sytenix.internal.jni;

/**
 * A native unit of length.
 */
public class CoreLinearUnit extends CoreUnit {

  protected CoreLinearUnit() {
  }

  /**
   * Returns null for a zero handle. Otherwise it adopts the handle, first destroying any handle
   * the superclass constructor may have set, so only the adopted one remains.
   */
  public static CoreLinearUnit createCoreLinearUnitFromHandle(long handle) {
    CoreLinearUnit ret = null;
    if (handle != 0) {
      ret = new CoreLinearUnit();
      if (ret.mHandle != 0) {
        CoreUnit.nativeDestroy(ret.mHandle);
      }
      ret.mHandle = handle;
    }
    return ret;
  }

  public CoreLinearUnit(CoreAreaUnit areaUnit) {
    mHandle = nativeCreateFromAreaUnit((areaUnit != null ? areaUnit.getHandle() : 0));
  }
  private static native long nativeCreateFromAreaUnit(long areaUnit);

  public CoreLinearUnit(CoreLinearUnitId unitId) {
    mHandle = nativeCreateFromUnitId(unitId.getValue());
  }
  private static native long nativeCreateFromUnitId(int unitId);

  /**
   * A null unit is passed as handle 0, and convertTo below follows the same rule.
   */
  public double convertFrom(CoreLinearUnit fromUnit, double value) {
    return nativeConvertFrom(getHandle(), (fromUnit != null ? fromUnit.getHandle() : 0), value);
  }
  private static native double nativeConvertFrom(long handle, long fromUnit, double value);

  public double convertTo(CoreLinearUnit toUnit, double value) {
    return nativeConvertTo(getHandle(), (toUnit != null ? toUnit.getHandle() : 0), value);
  }
  private static native double nativeConvertTo(long handle, long toUnit, double value);

  public double fromMeters(double value) {
    return nativeFromMeters(getHandle(), value);
  }
  private static native double nativeFromMeters(long handle, double value);

  public double toMeters(double value) {
    return nativeToMeters(getHandle(), value);
  }
  private static native double nativeToMeters(long handle, double value);

  public CoreLinearUnitId getLinearUnitId() {
    // Codes outside 0 to 9 make CoreLinearUnitId.fromValue throw.
    return CoreLinearUnitId.fromValue(nativeGetLinearUnitId(getHandle()));
  }
  private static native int nativeGetLinearUnitId(long handle);
}

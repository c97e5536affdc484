/*
 * Wraps a native angular unit in the handle inherited from CoreUnit. The unit is either created
 * from a predefined unit id or adopted from an existing handle.
 */
package com.sytenix.internal.jni;

/**
 * A native unit of angle.
 */
public class CoreAngularUnit extends CoreUnit {

  protected CoreAngularUnit() {
  }

  public static CoreAngularUnit createCoreAngularUnitFromHandle(long handle) {
    CoreAngularUnit ret = null;
    if (handle != 0) {
      ret = new CoreAngularUnit();
      // Before the given handle is adopted, any handle the no-argument construction may have set
      // is released, so no native unit is left unowned.
      if (ret.mHandle != 0) {
        CoreUnit.nativeDestroy(ret.mHandle);
      }
      ret.mHandle = handle;
    }
    return ret;
  }

  public CoreAngularUnit(CoreAngularUnitId unitId) {
    mHandle = nativeCreateFromUnitId(unitId.getValue());
  }
  private static native long nativeCreateFromUnitId(int unitId);

  public double toRadians(double angularValue) {
    return nativeToRadians(getHandle(), angularValue);
  }
  private static native double nativeToRadians(long handle, double angularValue);
}

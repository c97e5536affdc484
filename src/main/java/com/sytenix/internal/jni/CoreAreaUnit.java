/*
 * Adopts native area unit handles as CoreUnit wrappers.
 */
package com.sytenix.internal.jni;

/**
 * A native unit of area.
 */
public class CoreAreaUnit extends CoreUnit {

  protected CoreAreaUnit() {
  }

  public static CoreAreaUnit createCoreAreaUnitFromHandle(long handle) {
    CoreAreaUnit ret = null;
    if (handle != 0) {
      ret = new CoreAreaUnit();
      // A handle already held by the new wrapper is released through CoreUnit.nativeDestroy before
      // the given one replaces it.
      if (ret.mHandle != 0) {
        CoreUnit.nativeDestroy(ret.mHandle);
      }
      ret.mHandle = handle;
    }
    return ret;
  }
}

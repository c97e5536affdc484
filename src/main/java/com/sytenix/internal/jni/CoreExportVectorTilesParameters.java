/*
 * Handle wrapper with no accessors of its own: the factory returns null for a zero handle, and
 * dispose destroys the native object and zeroes the handle.
 */
package com.sytenix.internal.jni;

public class CoreExportVectorTilesParameters {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreExportVectorTilesParameters() {
  }

  public static CoreExportVectorTilesParameters createCoreExportVectorTilesParametersFromHandle(long handle) {
    if (handle == 0) return null;
    CoreExportVectorTilesParameters ret = new CoreExportVectorTilesParameters();
    ret.mHandle = handle;
    return ret;
  }

}

/*
 * Owns a native geoprocessing-result handle. dispose frees it and zeroes the field, so a second
 * dispose skips nativeDestroy and getHandle then returns 0.
 */
package com.sytenix.internal.jni;

public class CoreGeoprocessingResult {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreGeoprocessingResult() {
  }

  public static CoreGeoprocessingResult createCoreGeoprocessingResultFromHandle(long handle) {
    if (handle == 0) return null;
    CoreGeoprocessingResult ret = new CoreGeoprocessingResult();
    ret.mHandle = handle;
    return ret;
  }

}

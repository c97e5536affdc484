/*
 * Wraps a native handle holding one layer's sync outcome: a list of edit errors, an overall error
 * and a flag saying whether errors occurred. It is built only from an existing handle, and dispose
 * frees it once and then zeroes the handle.
 */
package com.sytenix.internal.jni;

public class CoreOfflineMapSyncLayerResult {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreOfflineMapSyncLayerResult() {
  }

  public static CoreOfflineMapSyncLayerResult createCoreOfflineMapSyncLayerResultFromHandle(long handle) {
    if (handle == 0) return null;
    CoreOfflineMapSyncLayerResult ret = new CoreOfflineMapSyncLayerResult();
    ret.mHandle = handle;
    return ret;
  }

  public CoreArray getEditErrors() {
    // Edit errors arrive as a generic CoreArray wrapper, or null for handle 0.
    return CoreArray.createCoreArrayFromHandle(nativeGetEditErrors(getHandle()));
  }
  private static native long nativeGetEditErrors(long handle);

  public CoreError getError() {
    return CoreError.createCoreErrorFromHandle(nativeGetError(getHandle()));
  }
  private static native long nativeGetError(long handle);

  public boolean getHasErrors() {
    // The flag is read from native each time, not derived on the Java side from the error list.
    return nativeGetHasErrors(getHandle());
  }
  private static native boolean nativeGetHasErrors(long handle);
}

/*
 * Wraps a native handle holding the outcome of an offline map sync: whether errors occurred,
 * whether the mobile map package must be reopened, and dictionaries of per-layer and per-table
 * results. It is built only from an existing handle, and dispose frees it once and then zeroes the
 * handle.
 */
package com.sytenix.internal.jni;

public class CoreOfflineMapSyncResult {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreOfflineMapSyncResult() {
  }

  public static CoreOfflineMapSyncResult createCoreOfflineMapSyncResultFromHandle(long handle) {
    if (handle == 0) return null;
    CoreOfflineMapSyncResult ret = new CoreOfflineMapSyncResult();
    ret.mHandle = handle;
    return ret;
  }

  public boolean getIsMobileMapPackageReopenRequired() {
    return nativeGetIsMobileMapPackageReopenRequired(getHandle());
  }
  private static native boolean nativeGetIsMobileMapPackageReopenRequired(long handle);

  public boolean getHasErrors() {
    return nativeGetHasErrors(getHandle());
  }
  private static native boolean nativeGetHasErrors(long handle);

  public CoreDictionary getLayerResults() {
    // Per-layer results come back as a dictionary wrapper; getTableResults works the same way, and
    // both give null for handle 0.
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetLayerResults(getHandle()));
  }
  private static native long nativeGetLayerResults(long handle);

  public CoreDictionary getTableResults() {
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetTableResults(getHandle()));
  }
  private static native long nativeGetTableResults(long handle);
}

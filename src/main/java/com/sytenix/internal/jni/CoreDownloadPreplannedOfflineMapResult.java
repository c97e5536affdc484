/*
 * Wraps the native outcome of a preplanned offline map download. It reports whether errors
 * happened, gives layer and table errors as dictionaries, and returns the resulting mobile map
 * package and offline map. It has no setters, so the outcome is read-only through this class.
 */
package com.sytenix.internal.jni;

public class CoreDownloadPreplannedOfflineMapResult {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreDownloadPreplannedOfflineMapResult() {
  }

  /**
   * No native object exists before the handle is stored, since the protected constructor does
   * nothing.
   */
  public static CoreDownloadPreplannedOfflineMapResult createCoreDownloadPreplannedOfflineMapResultFromHandle(long handle) {
    if (handle == 0) return null;
    CoreDownloadPreplannedOfflineMapResult ret = new CoreDownloadPreplannedOfflineMapResult();
    ret.mHandle = handle;
    return ret;
  }

  public boolean getHasErrors() {
    // Asked of native code on every call; the flag is not cached here.
    return nativeGetHasErrors(getHandle());
  }
  private static native boolean nativeGetHasErrors(long handle);

  public CoreDictionary getLayerErrors() {
    // Layer errors and table errors are separate native queries, each returning its own dictionary
    // wrapper.
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetLayerErrors(getHandle()));
  }
  private static native long nativeGetLayerErrors(long handle);

  public CoreMobileMapPackage getMobileMapPackage() {
    // The package and the map are fetched independently, each by its own native call on the same
    // handle.
    return CoreMobileMapPackage.createCoreMobileMapPackageFromHandle(nativeGetMobileMapPackage(getHandle()));
  }
  private static native long nativeGetMobileMapPackage(long handle);

  public CoreMap getOfflineMap() {
    return CoreMap.createCoreMapFromHandle(nativeGetOfflineMap(getHandle()));
  }
  private static native long nativeGetOfflineMap(long handle);

  public CoreDictionary getTableErrors() {
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetTableErrors(getHandle()));
  }
  private static native long nativeGetTableErrors(long handle);
}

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

  public static CoreDownloadPreplannedOfflineMapResult createCoreDownloadPreplannedOfflineMapResultFromHandle(long handle) {
    if (handle == 0) return null;
    CoreDownloadPreplannedOfflineMapResult ret = new CoreDownloadPreplannedOfflineMapResult();
    ret.mHandle = handle;
    return ret;
  }

  public boolean getHasErrors() {
    return nativeGetHasErrors(getHandle());
  }
  private static native boolean nativeGetHasErrors(long handle);

  public Object getLayerErrors() {
    return nativeGetLayerErrors(getHandle());
  }
  private static native Object nativeGetLayerErrors(long handle);

  public Object getMobileMapPackage() {
    return nativeGetMobileMapPackage(getHandle());
  }
  private static native Object nativeGetMobileMapPackage(long handle);

  public CoreMap getOfflineMap() {
    return CoreMap.createCoreMapFromHandle(nativeGetOfflineMap(getHandle()));
  }
  private static native long nativeGetOfflineMap(long handle);

  public Object getTableErrors() {
    return nativeGetTableErrors(getHandle());
  }
  private static native Object nativeGetTableErrors(long handle);
}

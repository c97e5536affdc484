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

  public Object getEditErrors() {
    return nativeGetEditErrors(getHandle());
  }
  private static native Object nativeGetEditErrors(long handle);

  public Object getError() {
    return nativeGetError(getHandle());
  }
  private static native Object nativeGetError(long handle);

  public boolean getHasErrors() {
    return nativeGetHasErrors(getHandle());
  }
  private static native boolean nativeGetHasErrors(long handle);
}

package com.sytenix.internal.jni;

public class CoreExportTileCacheJob implements CoreInstanceId {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreExportTileCacheJob() {
  }

  public static CoreExportTileCacheJob createCoreExportTileCacheJobFromHandle(long handle) {
    if (handle == 0) return null;
    CoreExportTileCacheJob ret = new CoreExportTileCacheJob();
    ret.mHandle = handle;
    return ret;
  }

  public CoreTileCache getResult() {
    return CoreTileCache.createCoreTileCacheFromHandle(nativeGetResult(getHandle()));
  }
  private static native long nativeGetResult(long handle);

  @Override
  public long getInstanceId() {
    return nativeGetInstanceId(getHandle());
  }
  private static native long nativeGetInstanceId(long handle);
}

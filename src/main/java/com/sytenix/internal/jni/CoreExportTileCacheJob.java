/*
 * A CoreJob whose getResult wraps the native result handle as a CoreTileCache; the factory returns
 * null when given a zero handle.
 */
package com.sytenix.internal.jni;

public class CoreExportTileCacheJob extends CoreJob {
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
}

/*
 * A CoreJob that exposes the export's parameters, portal item, result and two output paths, each
 * fetched from native on every call. The path getters decode native UTF-8 bytes and return null
 * for a null array.
 */
package com.sytenix.internal.jni;

public class CoreExportVectorTilesJob extends CoreJob {
  protected CoreExportVectorTilesJob() {
  }

  public static CoreExportVectorTilesJob createCoreExportVectorTilesJobFromHandle(long handle) {
    if (handle == 0) return null;
    CoreExportVectorTilesJob ret = new CoreExportVectorTilesJob();
    ret.mHandle = handle;
    return ret;
  }

  public String getItemResourceCachePath() {
    byte[] bytes = nativeGetItemResourceCachePath(getHandle());
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetItemResourceCachePath(long handle);

  public CoreExportVectorTilesParameters getParameters() {
    // The parameters factory yields null on a zero handle; otherwise the returned wrapper holds
    // the native handle, and its dispose destroys it.
    return CoreExportVectorTilesParameters.createCoreExportVectorTilesParametersFromHandle(nativeGetParameters(getHandle()));
  }
  private static native long nativeGetParameters(long handle);

  public CorePortalItem getPortalItem() {
    return CorePortalItem.createCorePortalItemFromHandle(nativeGetPortalItem(getHandle()));
  }
  private static native long nativeGetPortalItem(long handle);

  /**
   * Wrapped with the result factory, which returns null for a zero handle.
   */
  public CoreExportVectorTilesResult getResult() {
    return CoreExportVectorTilesResult.createCoreExportVectorTilesResultFromHandle(nativeGetResult(getHandle()));
  }
  private static native long nativeGetResult(long handle);

  public String getVectorTileCachePath() {
    byte[] bytes = nativeGetVectorTileCachePath(getHandle());
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetVectorTileCachePath(long handle);
}

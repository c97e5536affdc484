/*
 * Wraps an offline-map job handle and exposes read-only getters for what native code holds for the
 * job. These cover the download directory path, online map, parameters, parameter overrides,
 * result and task. Each call makes a new Java wrapper around the handle native code returns.
 */
package com.sytenix.internal.jni;

public class CoreGenerateOfflineMapJob extends CoreJob {
  protected CoreGenerateOfflineMapJob() {
  }

  /**
   * A zero handle gives null; otherwise the handle goes into the inherited field without
   * allocating anything.
   */
  public static CoreGenerateOfflineMapJob createCoreGenerateOfflineMapJobFromHandle(long handle) {
    if (handle == 0) return null;
    CoreGenerateOfflineMapJob ret = new CoreGenerateOfflineMapJob();
    ret.mHandle = handle;
    return ret;
  }

  public String getDownloadDirectoryPath() {
    byte[] bytes = nativeGetDownloadDirectoryPath(getHandle());
    // A null byte array gives null; any other bytes are decoded as UTF-8.
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetDownloadDirectoryPath(long handle);

  public CoreMap getOnlineMap() {
    return CoreMap.createCoreMapFromHandle(nativeGetOnlineMap(getHandle()));
  }
  private static native long nativeGetOnlineMap(long handle);

  public CoreGenerateOfflineMapParameterOverrides getParameterOverrides() {
    return CoreGenerateOfflineMapParameterOverrides.createCoreGenerateOfflineMapParameterOverridesFromHandle(nativeGetParameterOverrides(getHandle()));
  }
  private static native long nativeGetParameterOverrides(long handle);

  public CoreGenerateOfflineMapParameters getParameters() {
    return CoreGenerateOfflineMapParameters.createCoreGenerateOfflineMapParametersFromHandle(nativeGetParameters(getHandle()));
  }
  private static native long nativeGetParameters(long handle);

  public CoreGenerateOfflineMapResult getResult() {
    // When native code returns 0 here, the result factory returns null, so callers must check for
    // null.
    return CoreGenerateOfflineMapResult.createCoreGenerateOfflineMapResultFromHandle(nativeGetResult(getHandle()));
  }
  private static native long nativeGetResult(long handle);

  public CoreOfflineMapTask getTask() {
    return CoreOfflineMapTask.createCoreOfflineMapTaskFromHandle(nativeGetTask(getHandle()));
  }
  private static native long nativeGetTask(long handle);
}

/*
 * Wraps a native job handle as a CoreJob subclass that reports where a preplanned offline map is
 * downloaded. It also gives the online map and parameters the job uses, the task that made it, and
 * its result. Each getter asks native code using the handle inherited from CoreJob. It then wraps
 * the returned handle or decodes the returned bytes.
 */
package com.sytenix.internal.jni;

public class CoreDownloadPreplannedOfflineMapJob extends CoreJob {
  protected CoreDownloadPreplannedOfflineMapJob() {
  }

  /**
   * The protected constructor creates no native object, so the handle is stored directly without
   * destroying anything first.
   */
  public static CoreDownloadPreplannedOfflineMapJob createCoreDownloadPreplannedOfflineMapJobFromHandle(long handle) {
    if (handle == 0) return null;
    CoreDownloadPreplannedOfflineMapJob ret = new CoreDownloadPreplannedOfflineMapJob();
    ret.mHandle = handle;
    return ret;
  }

  public String getDownloadDirectoryPath() {
    // The path arrives as UTF-8 bytes; null bytes from native code give a null path.
    byte[] bytes = nativeGetDownloadDirectoryPath(getHandle());
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetDownloadDirectoryPath(long handle);

  public CoreMap getOnlineMap() {
    return CoreMap.createCoreMapFromHandle(nativeGetOnlineMap(getHandle()));
  }
  private static native long nativeGetOnlineMap(long handle);

  public CoreDownloadPreplannedOfflineMapParameters getParameters() {
    return CoreDownloadPreplannedOfflineMapParameters.createCoreDownloadPreplannedOfflineMapParametersFromHandle(nativeGetParameters(getHandle()));
  }
  private static native long nativeGetParameters(long handle);

  public CoreDownloadPreplannedOfflineMapResult getResult() {
    // The result is read from native code on each call; this class holds no copy of it.
    return CoreDownloadPreplannedOfflineMapResult.createCoreDownloadPreplannedOfflineMapResultFromHandle(nativeGetResult(getHandle()));
  }
  private static native long nativeGetResult(long handle);

  public CoreOfflineMapTask getTask() {
    return CoreOfflineMapTask.createCoreOfflineMapTaskFromHandle(nativeGetTask(getHandle()));
  }
  private static native long nativeGetTask(long handle);
}

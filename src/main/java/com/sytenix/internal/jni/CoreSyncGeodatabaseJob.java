/*
 * Job subclass wrapping a native geodatabase sync job handle; it reads delta info and a result
 * array from native, each wrapped by its own factory.
 */
package com.sytenix.internal.jni;

public class CoreSyncGeodatabaseJob extends CoreJob {
  protected CoreSyncGeodatabaseJob() {
  }

  public static CoreSyncGeodatabaseJob createCoreSyncGeodatabaseJobFromHandle(long handle) {
    if (handle == 0) return null;
    CoreSyncGeodatabaseJob ret = new CoreSyncGeodatabaseJob();
    ret.mHandle = handle;
    return ret;
  }

  public CoreGeodatabaseDeltaInfo getGeodatabaseDeltaInfo() {
    return CoreGeodatabaseDeltaInfo.createCoreGeodatabaseDeltaInfoFromHandle(nativeGetGeodatabaseDeltaInfo(getHandle()));
  }
  private static native long nativeGetGeodatabaseDeltaInfo(long handle);

  public CoreArray getResult() {
    // A 0 handle from native yields null rather than an empty array.
    return CoreArray.createCoreArrayFromHandle(nativeGetResult(getHandle()));
  }
  private static native long nativeGetResult(long handle);
}

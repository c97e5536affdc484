/*
 * A CoreJob subclass whose getResult wraps the native result handle in a
 * CoreEstimateTileCacheSizeResult, giving null for a zero result handle; the factory also returns
 * null for a zero handle.
 */
package com.sytenix.internal.jni;

public class CoreEstimateTileCacheSizeJob extends CoreJob {
  protected CoreEstimateTileCacheSizeJob() {
  }

  public static CoreEstimateTileCacheSizeJob createCoreEstimateTileCacheSizeJobFromHandle(long handle) {
    if (handle == 0) return null;
    CoreEstimateTileCacheSizeJob ret = new CoreEstimateTileCacheSizeJob();
    ret.mHandle = handle;
    return ret;
  }

  public CoreEstimateTileCacheSizeResult getResult() {
    return CoreEstimateTileCacheSizeResult.createCoreEstimateTileCacheSizeResultFromHandle(nativeGetResult(getHandle()));
  }
  private static native long nativeGetResult(long handle);
}

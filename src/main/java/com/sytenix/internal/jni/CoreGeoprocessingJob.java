/*
 * Job wrapper around a native handle that exposes the job's geoprocessing result. Its protected
 * constructor leaves creation to the handle factory.
 */
package com.sytenix.internal.jni;

public class CoreGeoprocessingJob extends CoreJob {
  protected CoreGeoprocessingJob() {
  }

  public static CoreGeoprocessingJob createCoreGeoprocessingJobFromHandle(long handle) {
    if (handle == 0) return null;
    CoreGeoprocessingJob ret = new CoreGeoprocessingJob();
    ret.mHandle = handle;
    return ret;
  }

  public CoreGeoprocessingResult getResult() {
    // Returns null when native code hands back a zero result handle.
    return CoreGeoprocessingResult.createCoreGeoprocessingResultFromHandle(nativeGetResult(getHandle()));
  }
  private static native long nativeGetResult(long handle);
}

/*
 * Wraps a job handle from native code and turns the job's result handle into a geodatabase
 * wrapper.
 */
package com.sytenix.internal.jni;

public class CoreGenerateGeodatabaseJob extends CoreJob {
  protected CoreGenerateGeodatabaseJob() {
  }

  /**
   * A zero handle gives null; otherwise the handle goes into the field inherited from CoreJob, and
   * no native object is allocated.
   */
  public static CoreGenerateGeodatabaseJob createCoreGenerateGeodatabaseJobFromHandle(long handle) {
    if (handle == 0) return null;
    CoreGenerateGeodatabaseJob ret = new CoreGenerateGeodatabaseJob();
    ret.mHandle = handle;
    return ret;
  }

  public CoreGeodatabase getResult() {
    return CoreGeodatabase.createCoreGeodatabaseFromHandle(nativeGetResult(getHandle()));
  }
  private static native long nativeGetResult(long handle);
}

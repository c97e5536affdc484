package com.sytenix.internal.jni;

public class CoreGeoprocessingJob {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreGeoprocessingJob() {
  }

  public static CoreGeoprocessingJob createCoreGeoprocessingJobFromHandle(long handle) {
    if (handle == 0) return null;
    CoreGeoprocessingJob ret = new CoreGeoprocessingJob();
    ret.mHandle = handle;
    return ret;
  }

}

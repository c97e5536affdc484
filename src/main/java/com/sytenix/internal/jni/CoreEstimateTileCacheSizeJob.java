package com.sytenix.internal.jni;

public class CoreEstimateTileCacheSizeJob implements CoreInstanceId {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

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

  @Override
  public long getInstanceId() {
    return nativeGetInstanceId(getHandle());
  }
  private static native long nativeGetInstanceId(long handle);
}

package com.sytenix.internal.jni;

public class CoreGenerateGeodatabaseJob implements CoreInstanceId {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreGenerateGeodatabaseJob() {
  }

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

  @Override
  public long getInstanceId() {
    return nativeGetInstanceId(getHandle());
  }
  private static native long nativeGetInstanceId(long handle);
}

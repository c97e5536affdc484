package com.sytenix.internal.jni;

public class CoreJob {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreJob() {
  }

  public static CoreJob createCoreJobFromHandle(long handle) {
    if (handle == 0) return null;
    CoreJob ret = new CoreJob();
    ret.mHandle = handle;
    return ret;
  }

  public Object cancelAsync() {
    return nativeCancelAsync(getHandle());
  }
  private static native Object nativeCancelAsync(long handle);

  public Object checkStatusAsync() {
    return nativeCheckStatusAsync(getHandle());
  }
  private static native Object nativeCheckStatusAsync(long handle);

  public Object getError() {
    return nativeGetError(getHandle());
  }
  private static native Object nativeGetError(long handle);

  public static Object fromJSON(Object arg0) {
    return nativeFromJSON(arg0);
  }
  private static native Object nativeFromJSON(Object arg0);

  public Object getObjectType() {
    return nativeGetObjectType(getHandle());
  }
  private static native Object nativeGetObjectType(long handle);

  public Object pause() {
    return nativePause(getHandle());
  }
  private static native Object nativePause(long handle);

  public Object getProgress() {
    return nativeGetProgress(getHandle());
  }
  private static native Object nativeGetProgress(long handle);

  public String getServerJobId() {
    byte[] bytes = nativeGetServerJobId(getHandle());
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetServerJobId(long handle);

  public void setJobDoneCallback(Object arg0) {
    nativeSetJobDoneCallback(getHandle(), arg0);
  }
  private static native void nativeSetJobDoneCallback(long handle, Object arg0);

  public void setMessageAddedCallback(Object arg0) {
    nativeSetMessageAddedCallback(getHandle(), arg0);
  }
  private static native void nativeSetMessageAddedCallback(long handle, Object arg0);

  public void setProgressChangedCallback(Object arg0) {
    nativeSetProgressChangedCallback(getHandle(), arg0);
  }
  private static native void nativeSetProgressChangedCallback(long handle, Object arg0);

  public void setStatusChangedCallback(Object arg0) {
    nativeSetStatusChangedCallback(getHandle(), arg0);
  }
  private static native void nativeSetStatusChangedCallback(long handle, Object arg0);

  public Object start() {
    return nativeStart(getHandle());
  }
  private static native Object nativeStart(long handle);

  public CoreJobStatus getStatus() {
    return CoreJobStatus.fromValue(nativeGetStatus(getHandle()));
  }
  private static native int nativeGetStatus(long handle);
}

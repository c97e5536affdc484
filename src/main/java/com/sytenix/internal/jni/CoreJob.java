/*
 * Controls a native job through a handle. Callers can start or pause it, request cancellation or a
 * status check as asynchronous tasks, and read its progress, status, error and server id. Listener
 * objects are passed to native code as plain Objects for job-done, message, progress and status
 * events. Integer codes from native code are turned into CoreJobStatus and CoreJobType values. The
 * job also converts to and from JSON and reports the JSON parts it kept without understanding
 * them.
 */
package com.sytenix.internal.jni;

public class CoreJob implements CoreJSONSerializable, CoreInstanceId {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    // Releases the native job only while the handle is nonzero, then zeroes it, so calling this
    // again does nothing.
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreJob() {
  }

  public static CoreJob createCoreJobFromHandle(long handle) {
    // Returns null for handle 0, which also gives fromJSON a null result when native parsing
    // returns no job.
    if (handle == 0) return null;
    CoreJob ret = new CoreJob();
    ret.mHandle = handle;
    return ret;
  }

  public CoreTask cancelAsync() {
    // Cancellation does not complete here; the returned CoreTask wraps the native task handle.
    return CoreTask.createCoreTaskFromHandle(nativeCancelAsync(getHandle()));
  }
  private static native long nativeCancelAsync(long handle);

  public CoreTask checkStatusAsync() {
    return CoreTask.createCoreTaskFromHandle(nativeCheckStatusAsync(getHandle()));
  }
  private static native long nativeCheckStatusAsync(long handle);

  public CoreError getError() {
    return CoreError.createCoreErrorFromHandle(nativeGetError(getHandle()));
  }
  private static native long nativeGetError(long handle);

  public static CoreJob fromJSON(String arg0) {
    // Static, with no existing job needed; native code parses the text and returns a new handle,
    // which is then wrapped.
    return CoreJob.createCoreJobFromHandle(nativeFromJSON(arg0));
  }
  private static native long nativeFromJSON(String arg0);

  public CoreJobType getObjectType() {
    // An int outside 0 to 10 makes CoreJobType.fromValue throw UnsupportedOperationException.
    return CoreJobType.fromValue(nativeGetObjectType(getHandle()));
  }
  private static native int nativeGetObjectType(long handle);

  public boolean pause() {
    return nativePause(getHandle());
  }
  private static native boolean nativePause(long handle);

  public int getProgress() {
    return nativeGetProgress(getHandle());
  }
  private static native int nativeGetProgress(long handle);

  public String getServerJobId() {
    byte[] bytes = nativeGetServerJobId(getHandle());
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetServerJobId(long handle);

  public void setJobDoneCallback(CoreJobDoneCallbackListener arg0) {
    // The listener is passed as an untyped Object; the other three callback setters do the same
    // with their own listener types.
    nativeSetJobDoneCallback(getHandle(), arg0);
  }
  private static native void nativeSetJobDoneCallback(long handle, Object arg0);

  public void setMessageAddedCallback(CoreMessageAddedCallbackListener arg0) {
    nativeSetMessageAddedCallback(getHandle(), arg0);
  }
  private static native void nativeSetMessageAddedCallback(long handle, Object arg0);

  public void setProgressChangedCallback(CoreProgressChangedCallbackListener arg0) {
    nativeSetProgressChangedCallback(getHandle(), arg0);
  }
  private static native void nativeSetProgressChangedCallback(long handle, Object arg0);

  public void setStatusChangedCallback(CoreJobStatusChangedCallbackListener arg0) {
    nativeSetStatusChangedCallback(getHandle(), arg0);
  }
  private static native void nativeSetStatusChangedCallback(long handle, Object arg0);

  public boolean start() {
    return nativeStart(getHandle());
  }
  private static native boolean nativeStart(long handle);

  public CoreJobStatus getStatus() {
    // Codes 0 to 5 map to status values; for example 4 gives FAILED, and any other code throws.
    return CoreJobStatus.fromValue(nativeGetStatus(getHandle()));
  }
  private static native int nativeGetStatus(long handle);

  @Override
  public long getInstanceId() {
    return nativeGetInstanceId(getHandle());
  }
  private static native long nativeGetInstanceId(long handle);

  @Override
  public String toJSON() {
    // The JSON text is decoded from UTF-8 bytes, and a null array gives null.
    byte[] bytes = nativeToJSON(getHandle());
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeToJSON(long handle);

  @Override
  public CoreDictionary getUnknownJSON() {
    // The unknown JSON is returned as a native dictionary handle wrapped by CoreDictionary's
    // factory.
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnknownJSON(getHandle()));
  }
  private static native long nativeGetUnknownJSON(long handle);

  @Override
  public CoreDictionary getUnsupportedJSON() {
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnsupportedJSON(getHandle()));
  }
  private static native long nativeGetUnsupportedJSON(long handle);
}

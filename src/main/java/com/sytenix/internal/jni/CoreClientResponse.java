/*
 * Wraps a native response handle. It exposes the body as a CoreByteArray wrapper and a second
 * value that the native call returns as a plain Java Object.
 */
package com.sytenix.internal.jni;

public class CoreClientResponse {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreClientResponse() {
  }

  public static CoreClientResponse createCoreClientResponseFromHandle(long handle) {
    if (handle == 0) return null;
    CoreClientResponse ret = new CoreClientResponse();
    ret.mHandle = handle;
    return ret;
  }

  /**
   * Each call builds a new wrapper from the returned handle, and a handle of 0 gives null.
   */
  public CoreByteArray getData() {
    return CoreByteArray.createCoreByteArrayFromHandle(nativeGetData(getHandle()));
  }
  private static native long nativeGetData(long handle);

  public Object getResponse() {
    return nativeGetResponse(getHandle());
  }
  private static native Object nativeGetResponse(long handle);
}

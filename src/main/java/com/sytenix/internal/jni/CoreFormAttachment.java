/*
 * Wraps a native form attachment by handle, combining file details, a CoreAttachment link and the
 * CoreLoadable lifecycle. Getters and setters forward the handle to static native methods; strings
 * come back as UTF-8 bytes and become null when native code returns none. Image work runs through
 * createFullImageAsync and createThumbnailAsync, which return CoreTask wrappers.
 */
package com.sytenix.internal.jni;

public class CoreFormAttachment implements CoreInstanceId, CoreLoadable {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  /**
   * Guarded so that a second dispose, or a dispose on a zeroed wrapper, does not call
   * nativeDestroy.
   */
  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreFormAttachment() {
  }

  public static CoreFormAttachment createCoreFormAttachmentFromHandle(long handle) {
    if (handle == 0) return null;
    CoreFormAttachment ret = new CoreFormAttachment();
    ret.mHandle = handle;
    return ret;
  }

  public String getContentType() {
    byte[] bytes = nativeGetContentType(getHandle());
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetContentType(long handle);

  public String getFilePath() {
    byte[] bytes = nativeGetFilePath(getHandle());
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetFilePath(long handle);

  public CoreAttachment getAttachment() {
    return CoreAttachment.createCoreAttachmentFromHandle(nativeGetAttachment(getHandle()));
  }
  private static native long nativeGetAttachment(long handle);

  /**
   * Read from native code on each call; the Java object caches nothing.
   */
  public boolean isLocal() {
    return nativeIsLocal(getHandle());
  }
  private static native boolean nativeIsLocal(long handle);

  public String getName() {
    byte[] bytes = nativeGetName(getHandle());
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetName(long handle);

  /**
   * Unlike the getters, which receive UTF-8 bytes, this passes the name to native code as a Java
   * String.
   */
  public void setName(String arg0) {
    nativeSetName(getHandle(), arg0);
  }
  private static native void nativeSetName(long handle, String arg0);

  /**
   * Size is a long taken from native code, with no unit conversion on the Java side.
   */
  public long getSize() {
    return nativeGetSize(getHandle());
  }
  private static native long nativeGetSize(long handle);

  /**
   * Native code returns an int code; 2 maps to IMAGE, and a code outside 0 to 4 throws
   * UnsupportedOperationException.
   */
  public CoreFormAttachmentType getType() {
    return CoreFormAttachmentType.fromValue(nativeGetType(getHandle()));
  }
  private static native int nativeGetType(long handle);

  @Override
  public long getInstanceId() {
    return nativeGetInstanceId(getHandle());
  }
  private static native long nativeGetInstanceId(long handle);

  @Override
  public CoreLoadStatus getLoadStatus() {
    return CoreLoadStatus.fromValue(nativeGetLoadStatus(getHandle()));
  }
  private static native int nativeGetLoadStatus(long handle);

  @Override
  public CoreError getLoadError() {
    return CoreError.createCoreErrorFromHandle(nativeGetLoadError(getHandle()));
  }
  private static native long nativeGetLoadError(long handle);

  /**
   * Both listener setters pass the listener to native code as a plain Object; the Java side keeps
   * no reference to it.
   */
  @Override
  public void setLoadStatusChangedCallback(CoreLoadStatusChangedCallbackListener listener) {
    nativeSetLoadStatusChangedCallback(getHandle(), listener);
  }
  private static native void nativeSetLoadStatusChangedCallback(long handle, Object listener);

  @Override
  public void setDoneLoadingCallback(CoreDoneLoadingCallbackListener listener) {
    nativeSetDoneLoadingCallback(getHandle(), listener);
  }
  private static native void nativeSetDoneLoadingCallback(long handle, Object listener);

  /**
   * load, retryLoad and cancelLoad each forward only the handle, and load status is read back from
   * native code through getLoadStatus.
   */
  @Override
  public void load() {
    nativeLoad(getHandle());
  }
  private static native void nativeLoad(long handle);

  @Override
  public void retryLoad() {
    nativeRetryLoad(getHandle());
  }
  private static native void nativeRetryLoad(long handle);

  @Override
  public void cancelLoad() {
    nativeCancelLoad(getHandle());
  }
  private static native void nativeCancelLoad(long handle);

  /**
   * Returns a CoreTask wrapper around the native task handle rather than a result.
   */
  public CoreTask createFullImageAsync() {
    return CoreTask.createCoreTaskFromHandle(nativeCreateFullImageAsync(getHandle()));
  }
  private static native long nativeCreateFullImageAsync(long handle);

  /**
   * Both int arguments go to native code unchanged, alongside the handle.
   */
  public CoreTask createThumbnailAsync(int arg0, int arg1) {
    return CoreTask.createCoreTaskFromHandle(nativeCreateThumbnailAsync(getHandle(), arg0, arg1));
  }
  private static native long nativeCreateThumbnailAsync(long handle, int arg0, int arg1);
}

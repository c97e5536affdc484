/*
 * Read-only wrapper for one native job message. Text is decoded from UTF-8, severity and source
 * integer codes become enums, and the timestamp handle is wrapped as CoreDateTime.
 */
package com.sytenix.internal.jni;

public class CoreJobMessage {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreJobMessage() {
  }

  public static CoreJobMessage createCoreJobMessageFromHandle(long handle) {
    if (handle == 0) return null;
    CoreJobMessage ret = new CoreJobMessage();
    ret.mHandle = handle;
    return ret;
  }

  public String getMessage() {
    byte[] bytes = nativeGetMessage(getHandle());
    // A null byte array from native code gives a null message.
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetMessage(long handle);

  public CoreJobMessageSeverity getSeverity() {
    // For example, code 1 gives WARNING; any code outside 0 to 3 throws
    // UnsupportedOperationException.
    return CoreJobMessageSeverity.fromValue(nativeGetSeverity(getHandle()));
  }
  private static native int nativeGetSeverity(long handle);

  public CoreJobMessageSource getSource() {
    return CoreJobMessageSource.fromValue(nativeGetSource(getHandle()));
  }
  private static native int nativeGetSource(long handle);

  public CoreDateTime getTimestamp() {
    return CoreDateTime.createCoreDateTimeFromHandle(nativeGetTimestamp(getHandle()));
  }
  private static native long nativeGetTimestamp(long handle);
}

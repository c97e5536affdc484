/*
 * Exposes a native request object through its handle: the factory adopts that handle, and each
 * accessor forwards it to a static native method. Byte counts are read and written as plain longs,
 * and the file path arrives as UTF-8 bytes that become a Java String, or null when native code
 * returns none.
 */
package com.sytenix.internal.jni;

import java.nio.charset.StandardCharsets;

/**
 * A request whose response the client writes to a file.
 */
public class CoreFileRequest extends CoreRequest {

  protected CoreFileRequest() {
  }

  public static CoreFileRequest createCoreFileRequestFromHandle(long handle) {
    CoreFileRequest ret = null;
    if (handle != 0) {
      ret = new CoreFileRequest();
      // Drops any handle the inherited construction may have set, so the object owns only the
      // handle passed in; handle 0 skips construction entirely and returns null.
      if (ret.mHandle != 0) {
        CoreRequest.nativeDestroy(ret.mHandle);
      }
      ret.mHandle = handle;
    }
    return ret;
  }

  public String getFilePath() {
    byte[] bytes = nativeGetFilePath(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetFilePath(long handle);

  public long getTotalBytesToReceive() {
    return nativeGetTotalBytesToReceive(getHandle());
  }
  private static native long nativeGetTotalBytesToReceive(long handle);

  public void setTotalBytesToReceive(long value) {
    nativeSetTotalBytesToReceive(getHandle(), value);
  }
  private static native void nativeSetTotalBytesToReceive(long handle, long value);

  public long getCurrentBytesReceived() {
    return nativeGetCurrentBytesReceived(getHandle());
  }
  private static native long nativeGetCurrentBytesReceived(long handle);

  public void setCurrentBytesReceived(long value) {
    nativeSetCurrentBytesReceived(getHandle(), value);
  }
  private static native void nativeSetCurrentBytesReceived(long handle, long value);
}

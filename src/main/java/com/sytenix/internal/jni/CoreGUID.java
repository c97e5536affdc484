/*
 * Wraps a native identifier object by its handle. The string constructor creates the native
 * object, and toString reads its text back. dispose frees the native object once.
 */
package com.sytenix.internal.jni;

import java.nio.charset.StandardCharsets;

/**
 * A native globally unique identifier.
 */
public class CoreGUID {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  /**
   * Zeroing the handle after freeing makes a second call do nothing instead of freeing the same
   * native object twice.
   */
  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreGUID() {
  }

  public CoreGUID(String guid) {
    mHandle = nativeCreateWithString(guid);
  }
  private static native long nativeCreateWithString(String guid);

  public String toString() {
    byte[] bytes = nativeToString(getHandle());
    // A null byte array from native code gives null; any other bytes are decoded as UTF-8.
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeToString(long handle);

  /**
   * Adopts an existing handle through the empty constructor, so no second native object is
   * created; a zero handle yields null.
   */
  public static CoreGUID createCoreGUIDFromHandle(long handle) {
    if (handle == 0) return null;
    CoreGUID ret = new CoreGUID();
    ret.mHandle = handle;
    return ret;
  }
}

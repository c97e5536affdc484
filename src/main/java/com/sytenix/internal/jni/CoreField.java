/*
 * Wraps a native field handle. getName decodes the native UTF-8 bytes and returns null when native
 * gives none, and dispose frees the native object and zeroes the handle so a repeat call does
 * nothing.
 */
package com.sytenix.internal.jni;

public class CoreField {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreField() {
  }

  public static CoreField createCoreFieldFromHandle(long handle) {
    if (handle == 0) return null;
    CoreField ret = new CoreField();
    ret.mHandle = handle;
    return ret;
  }

  public String getName() {
    byte[] bytes = nativeGetName(getHandle());
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetName(long handle);
}

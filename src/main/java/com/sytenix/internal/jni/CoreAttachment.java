/*
 * Holds a native attachment handle, adopted from the core; the factory gives null for handle 0.
 */
package com.sytenix.internal.jni;

public class CoreAttachment {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    // Zeroing the handle makes a repeated dispose do nothing.
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreAttachment() {
  }

  public static CoreAttachment createCoreAttachmentFromHandle(long handle) {
    if (handle == 0) return null;
    CoreAttachment ret = new CoreAttachment();
    ret.mHandle = handle;
    return ret;
  }
}

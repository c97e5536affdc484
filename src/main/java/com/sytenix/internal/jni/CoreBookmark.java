/*
 * Holds a native bookmark by handle. It can only be adopted from a nonzero handle, and dispose
 * frees it at most once and then zeroes the handle.
 */
package com.sytenix.internal.jni;

public class CoreBookmark {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreBookmark() {
  }

  public static CoreBookmark createCoreBookmarkFromHandle(long handle) {
    if (handle == 0) return null;
    CoreBookmark ret = new CoreBookmark();
    ret.mHandle = handle;
    return ret;
  }
}

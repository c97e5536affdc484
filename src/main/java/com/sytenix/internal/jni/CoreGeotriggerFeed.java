/*
 * Wraps a native geotrigger-feed handle, which dispose frees, and reports which feed kind it is.
 */
package com.sytenix.internal.jni;

public class CoreGeotriggerFeed {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreGeotriggerFeed() {
  }

  public static CoreGeotriggerFeed createCoreGeotriggerFeedFromHandle(long handle) {
    if (handle == 0) return null;
    CoreGeotriggerFeed ret = new CoreGeotriggerFeed();
    ret.mHandle = handle;
    return ret;
  }

  public CoreGeotriggerFeedType getObjectType() {
    // CoreGeotriggerFeedType.fromValue decodes the native int. Any code other than 0 throws
    // UnsupportedOperationException there.
    return CoreGeotriggerFeedType.fromValue(nativeGetObjectType(getHandle()));
  }
  private static native int nativeGetObjectType(long handle);
}

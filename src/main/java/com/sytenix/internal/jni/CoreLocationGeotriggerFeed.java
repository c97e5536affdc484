package com.sytenix.internal.jni;

public class CoreLocationGeotriggerFeed {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreLocationGeotriggerFeed() {
  }

  public static CoreLocationGeotriggerFeed createCoreLocationGeotriggerFeedFromHandle(long handle) {
    if (handle == 0) return null;
    CoreLocationGeotriggerFeed ret = new CoreLocationGeotriggerFeed();
    ret.mHandle = handle;
    return ret;
  }

}

package com.sytenix.internal.jni;

public class CorePortal {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CorePortal() {
  }

  public static CorePortal createCorePortalFromHandle(long handle) {
    if (handle == 0) return null;
    CorePortal ret = new CorePortal();
    ret.mHandle = handle;
    return ret;
  }

}

package com.sytenix.internal.jni;

public class CoreResourceable {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreResourceable() {
  }

  public static CoreResourceable createCoreResourceableFromHandle(long handle) {
    if (handle == 0) return null;
    CoreResourceable ret = new CoreResourceable();
    ret.mHandle = handle;
    return ret;
  }

}

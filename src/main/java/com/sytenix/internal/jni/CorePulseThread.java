package com.sytenix.internal.jni;

public class CorePulseThread {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CorePulseThread() {
  }

  public static CorePulseThread createCorePulseThreadFromHandle(long handle) {
    if (handle == 0) return null;
    CorePulseThread ret = new CorePulseThread();
    ret.mHandle = handle;
    return ret;
  }

}

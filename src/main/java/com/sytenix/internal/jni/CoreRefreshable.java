package com.sytenix.internal.jni;

public class CoreRefreshable {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreRefreshable() {
  }

  public static CoreRefreshable createCoreRefreshableFromHandle(long handle) {
    if (handle == 0) return null;
    CoreRefreshable ret = new CoreRefreshable();
    ret.mHandle = handle;
    return ret;
  }

  public int getRefreshInterval() {
    return nativeGetRefreshInterval(getHandle());
  }
  private static native int nativeGetRefreshInterval(long handle);

  public void setRefreshInterval(int value) {
    nativeSetRefreshInterval(getHandle(), value);
  }
  private static native void nativeSetRefreshInterval(long handle, int value);
}

package com.sytenix.internal.jni;

public class CoreInheritedDomain {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreInheritedDomain() {
  }

  public static CoreInheritedDomain createCoreInheritedDomainFromHandle(long handle) {
    if (handle == 0) return null;
    CoreInheritedDomain ret = new CoreInheritedDomain();
    ret.mHandle = handle;
    return ret;
  }

}

package com.sytenix.internal.jni;

public class CoreDomainDescription {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreDomainDescription() {
  }

  public static CoreDomainDescription createCoreDomainDescriptionFromHandle(long handle) {
    if (handle == 0) return null;
    CoreDomainDescription ret = new CoreDomainDescription();
    ret.mHandle = handle;
    return ret;
  }

}

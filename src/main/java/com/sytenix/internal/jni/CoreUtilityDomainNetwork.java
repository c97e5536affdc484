/*
 * Keeps a native object's handle in mHandle, with 0 meaning no object; dispose destroys only a
 * nonzero handle before clearing it, and the factory maps handle 0 to null.
 */
package com.sytenix.internal.jni;

public class CoreUtilityDomainNetwork {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreUtilityDomainNetwork() {
  }

  public static CoreUtilityDomainNetwork createCoreUtilityDomainNetworkFromHandle(long handle) {
    if (handle == 0) return null;
    CoreUtilityDomainNetwork ret = new CoreUtilityDomainNetwork();
    ret.mHandle = handle;
    return ret;
  }
}

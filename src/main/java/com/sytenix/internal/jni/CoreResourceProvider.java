/*
 * Wraps a native resource provider, either newly made by create or adopted from an existing
 * handle. dispose releases the handle once and zeroes it.
 */
package com.sytenix.internal.jni;

public class CoreResourceProvider {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreResourceProvider() {
  }

  public static CoreResourceProvider create() {
    // If nativeCreate returns 0, the factory turns it into null instead of a wrapper.
    return createCoreResourceProviderFromHandle(nativeCreate());
  }
  private static native long nativeCreate();

  public static CoreResourceProvider createCoreResourceProviderFromHandle(long handle) {
    if (handle == 0) return null;
    CoreResourceProvider ret = new CoreResourceProvider();
    ret.mHandle = handle;
    return ret;
  }

}

/*
 * Keeps a native handle in mHandle, 0 meaning none; dispose destroys a nonzero handle and clears
 * it, so calling it twice is harmless.
 */
package com.sytenix.internal.jni;

public class CoreUtilityNamedTraceConfigurationQueryParameters {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  /**
   * Leaves mHandle at 0; the factory below calls it and then sets the handle, returning null
   * instead when given 0.
   */
  protected CoreUtilityNamedTraceConfigurationQueryParameters() {
  }

  public static CoreUtilityNamedTraceConfigurationQueryParameters createCoreUtilityNamedTraceConfigurationQueryParametersFromHandle(long handle) {
    if (handle == 0) return null;
    CoreUtilityNamedTraceConfigurationQueryParameters ret = new CoreUtilityNamedTraceConfigurationQueryParameters();
    ret.mHandle = handle;
    return ret;
  }
}

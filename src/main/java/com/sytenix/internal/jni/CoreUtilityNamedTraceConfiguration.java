/*
 * Holds a native object's handle in mHandle, 0 meaning none; dispose calls nativeDestroy only for
 * a nonzero handle and then zeroes it, so a repeat call is a no-op, and the factory returns null
 * for 0.
 */
package com.sytenix.internal.jni;

public class CoreUtilityNamedTraceConfiguration {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreUtilityNamedTraceConfiguration() {
  }

  public static CoreUtilityNamedTraceConfiguration createCoreUtilityNamedTraceConfigurationFromHandle(long handle) {
    if (handle == 0) return null;
    CoreUtilityNamedTraceConfiguration ret = new CoreUtilityNamedTraceConfiguration();
    ret.mHandle = handle;
    return ret;
  }
}

/*
 * Wraps a native terminal configuration handle. The factory returns null for a zero handle.
 * dispose frees a nonzero handle through nativeDestroy and resets it, so repeated calls are
 * harmless.
 */
package com.sytenix.internal.jni;

public class CoreUtilityTerminalConfiguration {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreUtilityTerminalConfiguration() {
  }

  public static CoreUtilityTerminalConfiguration createCoreUtilityTerminalConfigurationFromHandle(long handle) {
    if (handle == 0) return null;
    CoreUtilityTerminalConfiguration ret = new CoreUtilityTerminalConfiguration();
    ret.mHandle = handle;
    return ret;
  }
}

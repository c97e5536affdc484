/*
 * Wraps a native terminal handle. The factory turns zero into null, and dispose calls
 * nativeDestroy only for a nonzero handle before clearing it.
 */
package com.sytenix.internal.jni;

public class CoreUtilityTerminal {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreUtilityTerminal() {
  }

  public static CoreUtilityTerminal createCoreUtilityTerminalFromHandle(long handle) {
    if (handle == 0) return null;
    CoreUtilityTerminal ret = new CoreUtilityTerminal();
    ret.mHandle = handle;
    return ret;
  }
}

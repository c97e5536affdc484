/*
 * Adopts a native rerouting parameters handle, and the factory returns null for handle 0. dispose
 * releases the handle and then zeroes it, so repeat calls do nothing.
 */
package com.sytenix.internal.jni;

public class CoreReroutingParameters {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreReroutingParameters() {
  }

  public static CoreReroutingParameters createCoreReroutingParametersFromHandle(long handle) {
    if (handle == 0) return null;
    CoreReroutingParameters ret = new CoreReroutingParameters();
    ret.mHandle = handle;
    return ret;
  }

}

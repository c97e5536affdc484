/*
 * Wraps a native network state handle. The factory turns zero into null, and dispose releases a
 * nonzero handle once before resetting the field to 0.
 */
package com.sytenix.internal.jni;

public class CoreUtilityNetworkState {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreUtilityNetworkState() {
  }

  public static CoreUtilityNetworkState createCoreUtilityNetworkStateFromHandle(long handle) {
    if (handle == 0) return null;
    CoreUtilityNetworkState ret = new CoreUtilityNetworkState();
    ret.mHandle = handle;
    return ret;
  }
}

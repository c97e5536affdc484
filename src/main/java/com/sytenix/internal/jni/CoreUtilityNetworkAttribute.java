/*
 * Wraps a native utility network attribute in a handle object. The factory returns null for a zero
 * handle. Calling dispose hands a nonzero handle to nativeDestroy and then zeroes the field.
 */
package com.sytenix.internal.jni;

public class CoreUtilityNetworkAttribute {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreUtilityNetworkAttribute() {
  }

  public static CoreUtilityNetworkAttribute createCoreUtilityNetworkAttributeFromHandle(long handle) {
    if (handle == 0) return null;
    CoreUtilityNetworkAttribute ret = new CoreUtilityNetworkAttribute();
    ret.mHandle = handle;
    return ret;
  }
}

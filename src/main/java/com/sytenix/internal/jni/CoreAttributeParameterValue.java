/*
 * Holds a native attribute parameter value by handle. Instances come from the factory, which
 * returns null for a zero handle. dispose frees the native object at most once and then zeroes the
 * handle.
 */
package com.sytenix.internal.jni;

public class CoreAttributeParameterValue {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreAttributeParameterValue() {
  }

  public static CoreAttributeParameterValue createCoreAttributeParameterValueFromHandle(long handle) {
    if (handle == 0) return null;
    CoreAttributeParameterValue ret = new CoreAttributeParameterValue();
    ret.mHandle = handle;
    return ret;
  }

}

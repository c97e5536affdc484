/*
 * Holds a native popup expression handle. Instances come from the factory, which returns null for
 * 0, and dispose releases the native object at most once by zeroing the handle.
 */
package com.sytenix.internal.jni;

public class CorePopupExpression {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CorePopupExpression() {
  }

  public static CorePopupExpression createCorePopupExpressionFromHandle(long handle) {
    if (handle == 0) return null;
    CorePopupExpression ret = new CorePopupExpression();
    ret.mHandle = handle;
    return ret;
  }
}

/*
 * Holds the handle of a native expression evaluation. The factory returns null for handle 0 and
 * otherwise adopts the handle, and dispose destroys it at most once by resetting the field to 0.
 */
package com.sytenix.internal.jni;

public class CorePopupExpressionEvaluation {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CorePopupExpressionEvaluation() {
  }

  public static CorePopupExpressionEvaluation createCorePopupExpressionEvaluationFromHandle(long handle) {
    if (handle == 0) return null;
    CorePopupExpressionEvaluation ret = new CorePopupExpressionEvaluation();
    ret.mHandle = handle;
    return ret;
  }
}

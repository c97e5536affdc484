/*
 * Holds a native Arcade evaluation result handle, adopted from the core; the factory gives null
 * for handle 0.
 */
package com.sytenix.internal.jni;

public class CoreArcadeEvaluationResult {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    // Zeroing the handle makes a second dispose do nothing.
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreArcadeEvaluationResult() {
  }

  public static CoreArcadeEvaluationResult createCoreArcadeEvaluationResultFromHandle(long handle) {
    if (handle == 0) return null;
    CoreArcadeEvaluationResult ret = new CoreArcadeEvaluationResult();
    ret.mHandle = handle;
    return ret;
  }
}

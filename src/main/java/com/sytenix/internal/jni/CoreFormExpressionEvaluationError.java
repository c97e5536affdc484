/*
 * Wraps a native record pairing an expression name with a CoreError; the factory returns null for
 * handle 0, and dispose releases the native object once.
 */
package com.sytenix.internal.jni;

public class CoreFormExpressionEvaluationError {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  /**
   * The guard stops nativeDestroy from running on a zeroed handle.
   */
  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreFormExpressionEvaluationError() {
  }

  public static CoreFormExpressionEvaluationError createCoreFormExpressionEvaluationErrorFromHandle(long handle) {
    if (handle == 0) return null;
    CoreFormExpressionEvaluationError ret = new CoreFormExpressionEvaluationError();
    ret.mHandle = handle;
    return ret;
  }

  public CoreError getError() {
    return CoreError.createCoreErrorFromHandle(nativeGetError(getHandle()));
  }
  private static native long nativeGetError(long handle);

  /**
   * Decodes UTF-8 bytes from native code; a null result gives a null name.
   */
  public String getExpressionName() {
    byte[] bytes = nativeGetExpressionName(getHandle());
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetExpressionName(long handle);
}

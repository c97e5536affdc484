/*
 * Wraps a native label expression through its handle and exposes its text and its kind; the kind
 * comes back as an int code decoded by CoreLabelExpressionType.
 */
package com.sytenix.internal.jni;

public class CoreLabelExpression {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreLabelExpression() {
  }

  public static CoreLabelExpression createCoreLabelExpressionFromHandle(long handle) {
    if (handle == 0) return null;
    CoreLabelExpression ret = new CoreLabelExpression();
    ret.mHandle = handle;
    return ret;
  }

  /**
   * Native returns UTF-8 bytes, which are decoded here; a null array becomes a null String.
   */
  public String getExpression() {
    byte[] bytes = nativeGetExpression(getHandle());
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetExpression(long handle);

  /**
   * The String is handed to native as it is, without first encoding it to bytes.
   */
  public void setExpression(String value) {
    nativeSetExpression(getHandle(), value);
  }
  private static native void nativeSetExpression(long handle, String value);

  /**
   * Throws UnsupportedOperationException if native reports a code outside 0 to 2.
   */
  public CoreLabelExpressionType getObjectType() {
    return CoreLabelExpressionType.fromValue(nativeGetObjectType(getHandle()));
  }
  private static native int nativeGetObjectType(long handle);
}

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

}

package com.sytenix.internal.jni;

public class CoreArcadeExpression {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreArcadeExpression() {
  }

  public static CoreArcadeExpression createCoreArcadeExpressionFromHandle(long handle) {
    if (handle == 0) return null;
    CoreArcadeExpression ret = new CoreArcadeExpression();
    ret.mHandle = handle;
    return ret;
  }

}

package com.sytenix.internal.jni;

public class CoreAggregateField {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreAggregateField() {
  }

  public static CoreAggregateField createCoreAggregateFieldFromHandle(long handle) {
    if (handle == 0) return null;
    CoreAggregateField ret = new CoreAggregateField();
    ret.mHandle = handle;
    return ret;
  }

}

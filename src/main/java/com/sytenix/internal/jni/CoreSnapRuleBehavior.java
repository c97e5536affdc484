package com.sytenix.internal.jni;

public class CoreSnapRuleBehavior {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreSnapRuleBehavior() {
  }

  public static CoreSnapRuleBehavior createCoreSnapRuleBehaviorFromHandle(long handle) {
    if (handle == 0) return null;
    CoreSnapRuleBehavior ret = new CoreSnapRuleBehavior();
    ret.mHandle = handle;
    return ret;
  }

}

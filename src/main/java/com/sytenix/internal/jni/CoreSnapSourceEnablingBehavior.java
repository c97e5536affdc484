package com.sytenix.internal.jni;

public class CoreSnapSourceEnablingBehavior {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreSnapSourceEnablingBehavior() {
  }

  public static CoreSnapSourceEnablingBehavior createCoreSnapSourceEnablingBehaviorFromHandle(long handle) {
    if (handle == 0) return null;
    CoreSnapSourceEnablingBehavior ret = new CoreSnapSourceEnablingBehavior();
    ret.mHandle = handle;
    return ret;
  }

}

package com.sytenix.internal.jni;

public class CoreManualDisplayFilterDefinition {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreManualDisplayFilterDefinition() {
  }

  public static CoreManualDisplayFilterDefinition createCoreManualDisplayFilterDefinitionFromHandle(long handle) {
    if (handle == 0) return null;
    CoreManualDisplayFilterDefinition ret = new CoreManualDisplayFilterDefinition();
    ret.mHandle = handle;
    return ret;
  }

}

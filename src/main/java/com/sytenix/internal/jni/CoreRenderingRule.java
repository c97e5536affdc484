/*
 * Holds the handle of a native rendering rule. The factory returns null for handle 0; otherwise it
 * returns a wrapper whose handle dispose later releases.
 */
package com.sytenix.internal.jni;

public class CoreRenderingRule {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    // The handle is reset to 0 so that repeated dispose calls do nothing.
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreRenderingRule() {
  }

  public static CoreRenderingRule createCoreRenderingRuleFromHandle(long handle) {
    if (handle == 0) return null;
    CoreRenderingRule ret = new CoreRenderingRule();
    ret.mHandle = handle;
    return ret;
  }

}

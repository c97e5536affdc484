/*
 * Holds a native rule handle obtained only through the factory, which maps zero to null. Its
 * dispose destroys the handle once and then zeroes it.
 */
package com.sytenix.internal.jni;

public class CoreUtilityRule {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreUtilityRule() {
  }

  public static CoreUtilityRule createCoreUtilityRuleFromHandle(long handle) {
    if (handle == 0) return null;
    CoreUtilityRule ret = new CoreUtilityRule();
    ret.mHandle = handle;
    return ret;
  }
}

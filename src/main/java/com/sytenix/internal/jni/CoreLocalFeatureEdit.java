/*
 * Holds a native feature-edit handle with no accessors of its own. It can be adopted from a handle
 * and released with dispose, which zeroes the handle so a second dispose does nothing.
 */
package com.sytenix.internal.jni;

public class CoreLocalFeatureEdit {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreLocalFeatureEdit() {
  }

  public static CoreLocalFeatureEdit createCoreLocalFeatureEditFromHandle(long handle) {
    if (handle == 0) return null;
    CoreLocalFeatureEdit ret = new CoreLocalFeatureEdit();
    ret.mHandle = handle;
    return ret;
  }

}

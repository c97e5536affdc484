/*
 * Holds a native template handle and has no accessors. The factory turns a zero handle into null,
 * and dispose frees the native object and then zeroes the handle.
 */
package com.sytenix.internal.jni;

public class CoreFeatureTemplate {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreFeatureTemplate() {
  }

  public static CoreFeatureTemplate createCoreFeatureTemplateFromHandle(long handle) {
    if (handle == 0) return null;
    CoreFeatureTemplate ret = new CoreFeatureTemplate();
    ret.mHandle = handle;
    return ret;
  }

}

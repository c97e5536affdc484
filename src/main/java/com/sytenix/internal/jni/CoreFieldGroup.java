/*
 * Wraps a native object by its long handle; the static factory builds instances, and dispose
 * releases the native object and zeroes the handle so repeat calls do nothing.
 */
package com.sytenix.internal.jni;

public class CoreFieldGroup {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreFieldGroup() {
  }

  public static CoreFieldGroup createCoreFieldGroupFromHandle(long handle) {
    if (handle == 0) return null;
    CoreFieldGroup ret = new CoreFieldGroup();
    ret.mHandle = handle;
    return ret;
  }

}

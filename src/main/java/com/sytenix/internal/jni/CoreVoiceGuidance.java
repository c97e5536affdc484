/*
 * Holds a native object by a long handle, where 0 means none. dispose frees the object and then
 * zeroes the handle, so later dispose calls do nothing. The factory turns a 0 handle into null.
 */
package com.sytenix.internal.jni;

public class CoreVoiceGuidance {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreVoiceGuidance() {
  }

  public static CoreVoiceGuidance createCoreVoiceGuidanceFromHandle(long handle) {
    if (handle == 0) return null;
    CoreVoiceGuidance ret = new CoreVoiceGuidance();
    ret.mHandle = handle;
    return ret;
  }

}

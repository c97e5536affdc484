/*
 * Thin holder of a native track-display-properties handle, created only by adopting a handle.
 * dispose destroys it and zeroes the field, so repeating dispose does nothing.
 */
package com.sytenix.internal.jni;

public class CoreTrackDisplayProperties {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreTrackDisplayProperties() {
  }

  public static CoreTrackDisplayProperties createCoreTrackDisplayPropertiesFromHandle(long handle) {
    if (handle == 0) return null;
    CoreTrackDisplayProperties ret = new CoreTrackDisplayProperties();
    ret.mHandle = handle;
    return ret;
  }
}

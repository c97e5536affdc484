/*
 * Wraps a native selection properties object that holds a color. The public constructor creates it
 * from a color handle and the factory adopts an existing handle; getColor and setColor read and
 * replace the color through the stored handle.
 */
package com.sytenix.internal.jni;

public class CoreSelectionProperties {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreSelectionProperties() {
  }

  public CoreSelectionProperties(CoreColor arg0) {
    // A null color is passed to native code as handle 0.
    mHandle = nativeCreateWithColor((arg0 != null ? arg0.getHandle() : 0));
  }
  private static native long nativeCreateWithColor(long arg0);

  public static CoreSelectionProperties createCoreSelectionPropertiesFromHandle(long handle) {
    if (handle == 0) return null;
    CoreSelectionProperties ret = new CoreSelectionProperties();
    ret.mHandle = handle;
    return ret;
  }

  public CoreColor getColor() {
    return CoreColor.createCoreColorFromHandle(nativeGetColor(getHandle()));
  }
  private static native long nativeGetColor(long handle);

  public void setColor(CoreColor value) {
    // A null value is likewise sent as handle 0.
    nativeSetColor(getHandle(), (value != null ? value.getHandle() : 0));
  }
  private static native void nativeSetColor(long handle, long value);
}

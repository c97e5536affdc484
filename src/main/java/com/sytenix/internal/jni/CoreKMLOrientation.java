/*
 * Wraps a native KML orientation. It is either built from three doubles through native code or
 * adopted from an existing handle. The protected constructor leaves the handle at 0 so that the
 * factory can set it.
 */
package com.sytenix.internal.jni;

public class CoreKMLOrientation {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreKMLOrientation() {
  }

  public CoreKMLOrientation(double arg0, double arg1, double arg2) {
    // The three doubles are passed in order to native creation, and this object holds the new
    // handle.
    mHandle = nativeCreate3(arg0, arg1, arg2);
  }
  private static native long nativeCreate3(double arg0, double arg1, double arg2);

  public static CoreKMLOrientation createCoreKMLOrientationFromHandle(long handle) {
    if (handle == 0) return null;
    CoreKMLOrientation ret = new CoreKMLOrientation();
    ret.mHandle = handle;
    return ret;
  }

}

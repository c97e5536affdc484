/*
 * Wraps a native anchor holding a placement mode and x and y coordinates, created natively from
 * two objects and a mode, or adopted from an existing handle.
 */
package com.sytenix.internal.jni;

public class CoreSymbolAnchor {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreSymbolAnchor() {
  }

  public CoreSymbolAnchor(Object arg0, Object arg1, CoreSymbolAnchorPlacementMode arg2) {
    // The mode crosses as its integer code; a null arg2 throws NullPointerException before any
    // native object is made.
    mHandle = nativeCreate3(arg0, arg1, arg2.getValue());
  }
  private static native long nativeCreate3(Object arg0, Object arg1, int arg2);

  public static CoreSymbolAnchor createCoreSymbolAnchorFromHandle(long handle) {
    if (handle == 0) return null;
    CoreSymbolAnchor ret = new CoreSymbolAnchor();
    ret.mHandle = handle;
    return ret;
  }

  public CoreSymbolAnchorPlacementMode getPlacementMode() {
    // Codes other than 0 or 1 throw in fromValue.
    return CoreSymbolAnchorPlacementMode.fromValue(nativeGetPlacementMode(getHandle()));
  }
  private static native int nativeGetPlacementMode(long handle);

  public double getX() {
    return nativeGetX(getHandle());
  }
  private static native double nativeGetX(long handle);

  public double getY() {
    return nativeGetY(getHandle());
  }
  private static native double nativeGetY(long handle);
}

/*
 * Wraps a native object holding a minimum and maximum scale. It is created from two doubles or
 * adopted from a handle, and its getters and setters read and write the native values directly.
 */
package com.sytenix.internal.jni;

public class CoreSymbolReferenceProperties {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreSymbolReferenceProperties() {
  }

  public CoreSymbolReferenceProperties(double arg0, double arg1) {
    // arg0 and arg1 go to the native constructor in order; which becomes the minimum and which the
    // maximum is decided natively.
    mHandle = nativeCreate1(arg0, arg1);
  }
  private static native long nativeCreate1(double arg0, double arg1);

  public static CoreSymbolReferenceProperties createCoreSymbolReferencePropertiesFromHandle(long handle) {
    if (handle == 0) return null;
    CoreSymbolReferenceProperties ret = new CoreSymbolReferenceProperties();
    ret.mHandle = handle;
    return ret;
  }

  public double getMaxScale() {
    return nativeGetMaxScale(getHandle());
  }
  private static native double nativeGetMaxScale(long handle);

  public void setMaxScale(double value) {
    // No Java-side copy is kept, so the next getMaxScale reads the value back from native.
    nativeSetMaxScale(getHandle(), value);
  }
  private static native void nativeSetMaxScale(long handle, double value);

  public double getMinScale() {
    return nativeGetMinScale(getHandle());
  }
  private static native double nativeGetMinScale(long handle);

  public void setMinScale(double value) {
    nativeSetMinScale(getHandle(), value);
  }
  private static native void nativeSetMinScale(long handle, double value);
}

/*
 * Insets with four values held natively. The public constructor passes its four doubles to native
 * in argument order, and the factory adopts an existing handle. Each edge getter and setter reads
 * or writes the native object directly, with no copy on the Java side to keep in step.
 */
package com.sytenix.internal.jni;

public class CoreInsets {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreInsets() {
  }

  public CoreInsets(double arg0, double arg1, double arg2, double arg3) {
    mHandle = nativeCreate4(arg0, arg1, arg2, arg3);
  }
  private static native long nativeCreate4(double arg0, double arg1, double arg2, double arg3);

  public static CoreInsets createCoreInsetsFromHandle(long handle) {
    if (handle == 0) return null;
    // The protected constructor does no native work, so the adopted handle is the only one this
    // wrapper holds.
    CoreInsets ret = new CoreInsets();
    ret.mHandle = handle;
    return ret;
  }

  public double getBottom() {
    return nativeGetBottom(getHandle());
  }
  private static native double nativeGetBottom(long handle);

  public void setBottom(double value) {
    // Writes straight to native, and a later getBottom reads the stored value back from there.
    nativeSetBottom(getHandle(), value);
  }
  private static native void nativeSetBottom(long handle, double value);

  public boolean isEmpty() {
    // Emptiness is decided natively on every call and is not tracked in the wrapper.
    return nativeIsEmpty(getHandle());
  }
  private static native boolean nativeIsEmpty(long handle);

  public double getLeft() {
    return nativeGetLeft(getHandle());
  }
  private static native double nativeGetLeft(long handle);

  public void setLeft(double value) {
    nativeSetLeft(getHandle(), value);
  }
  private static native void nativeSetLeft(long handle, double value);

  public double getRight() {
    return nativeGetRight(getHandle());
  }
  private static native double nativeGetRight(long handle);

  public void setRight(double value) {
    nativeSetRight(getHandle(), value);
  }
  private static native void nativeSetRight(long handle, double value);

  public double getTop() {
    return nativeGetTop(getHandle());
  }
  private static native double nativeGetTop(long handle);

  public void setTop(double value) {
    nativeSetTop(getHandle(), value);
  }
  private static native void nativeSetTop(long handle, double value);
}

/*
 * Wraps a native record pairing a symbol with a minimum and a maximum distance. Each getter and
 * setter forwards the stored handle to its native counterpart. Object arguments cross as handles,
 * with null sent as 0. Objects are made empty, made from a symbol and two distances, or adopted
 * from an existing handle.
 */
package com.sytenix.internal.jni;

public class CoreDistanceSymbolRange {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  public CoreDistanceSymbolRange() {
    mHandle = nativeCreate();
  }
  private static native long nativeCreate();

  public CoreDistanceSymbolRange(CoreSymbol arg0, double arg1, double arg2) {
    // A null symbol is passed as handle 0; the two doubles go through unchanged and in the order
    // given.
    mHandle = nativeCreate1((arg0 != null ? arg0.getHandle() : 0), arg1, arg2);
  }
  private static native long nativeCreate1(long arg0, double arg1, double arg2);

  public static CoreDistanceSymbolRange createCoreDistanceSymbolRangeFromHandle(long handle) {
    if (handle == 0) return null;
    CoreDistanceSymbolRange ret = new CoreDistanceSymbolRange();
    // Destroys the native object that the public constructor just made, so that object is not left
    // unreferenced when the given handle replaces it; a zero handle has already returned null.
    if (ret.mHandle != 0) nativeDestroy(ret.mHandle);
    ret.mHandle = handle;
    return ret;
  }

  public double getMaxDistance() {
    return nativeGetMaxDistance(getHandle());
  }
  private static native double nativeGetMaxDistance(long handle);

  /**
   * No ordering between minimum and maximum is enforced on the Java side; each setter passes its
   * value as given.
   */
  public void setMaxDistance(double value) {
    nativeSetMaxDistance(getHandle(), value);
  }
  private static native void nativeSetMaxDistance(long handle, double value);

  public double getMinDistance() {
    return nativeGetMinDistance(getHandle());
  }
  private static native double nativeGetMinDistance(long handle);

  public void setMinDistance(double value) {
    nativeSetMinDistance(getHandle(), value);
  }
  private static native void nativeSetMinDistance(long handle, double value);

  public CoreSymbol getSymbol() {
    return CoreSymbol.createCoreSymbolFromHandle(nativeGetSymbol(getHandle()));
  }
  private static native long nativeGetSymbol(long handle);

  public void setSymbol(CoreSymbol value) {
    // A null symbol is sent as handle 0.
    nativeSetSymbol(getHandle(), (value != null ? value.getHandle() : 0));
  }
  private static native void nativeSetSymbol(long handle, long value);
}

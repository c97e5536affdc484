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

  protected CoreDistanceSymbolRange() {
  }

  public static CoreDistanceSymbolRange createCoreDistanceSymbolRangeFromHandle(long handle) {
    if (handle == 0) return null;
    CoreDistanceSymbolRange ret = new CoreDistanceSymbolRange();
    ret.mHandle = handle;
    return ret;
  }

  public double getMaxDistance() {
    return nativeGetMaxDistance(getHandle());
  }
  private static native double nativeGetMaxDistance(long handle);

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
    nativeSetSymbol(getHandle(), (value != null ? value.getHandle() : 0));
  }
  private static native void nativeSetSymbol(long handle, long value);
}

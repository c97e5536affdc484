package com.sytenix.internal.jni;

public class CoreTimeAware {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreTimeAware() {
  }

  public static CoreTimeAware createCoreTimeAwareFromHandle(long handle) {
    if (handle == 0) return null;
    CoreTimeAware ret = new CoreTimeAware();
    ret.mHandle = handle;
    return ret;
  }

  public CoreTimeExtent getFullTimeExtent() {
    return CoreTimeExtent.createCoreTimeExtentFromHandle(nativeGetFullTimeExtent(getHandle()));
  }
  private static native long nativeGetFullTimeExtent(long handle);

  public boolean isTimeFilteringEnabled() {
    return nativeIsTimeFilteringEnabled(getHandle());
  }
  private static native boolean nativeIsTimeFilteringEnabled(long handle);

  public void setTimeFilteringEnabled(boolean value) {
    nativeSetTimeFilteringEnabled(getHandle(), value);
  }
  private static native void nativeSetTimeFilteringEnabled(long handle, boolean value);

  public void setFullTimeExtentChangedCallback(CoreFullTimeExtentChangedCallbackListener arg0) {
    nativeSetFullTimeExtentChangedCallback(getHandle(), arg0);
  }
  private static native void nativeSetFullTimeExtentChangedCallback(long handle, Object arg0);

  public boolean getSupportsTimeFiltering() {
    return nativeGetSupportsTimeFiltering(getHandle());
  }
  private static native boolean nativeGetSupportsTimeFiltering(long handle);

  public CoreTimeValue getTimeInterval() {
    return CoreTimeValue.createCoreTimeValueFromHandle(nativeGetTimeInterval(getHandle()));
  }
  private static native long nativeGetTimeInterval(long handle);

  public CoreTimeValue getTimeOffset() {
    return CoreTimeValue.createCoreTimeValueFromHandle(nativeGetTimeOffset(getHandle()));
  }
  private static native long nativeGetTimeOffset(long handle);

  public void setTimeOffset(CoreTimeValue value) {
    nativeSetTimeOffset(getHandle(), (value != null ? value.getHandle() : 0));
  }
  private static native void nativeSetTimeOffset(long handle, long value);
}

package com.sytenix.internal.jni;

public class CoreContingentRangeValue extends CoreContingentValue {
  protected CoreContingentRangeValue() {
  }

  public static CoreContingentRangeValue createCoreContingentRangeValueFromHandle(long handle) {
    if (handle == 0) return null;
    CoreContingentRangeValue ret = new CoreContingentRangeValue();
    ret.mHandle = handle;
    return ret;
  }

  public Object getMaxValue() {
    return nativeGetMaxValue(getHandle());
  }
  private static native Object nativeGetMaxValue(long handle);

  public Object getMinValue() {
    return nativeGetMinValue(getHandle());
  }
  private static native Object nativeGetMinValue(long handle);
}

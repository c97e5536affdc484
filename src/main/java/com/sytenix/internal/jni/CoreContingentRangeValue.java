/*
 * Contingent value wrapper whose getters return the maximum and minimum as new CoreElement
 * wrappers built from native handles. Each call makes a fresh wrapper, and a handle of 0 gives
 * null.
 */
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

  public CoreElement getMaxValue() {
    return CoreElement.createCoreElementFromHandle(nativeGetMaxValue(getHandle()));
  }
  private static native long nativeGetMaxValue(long handle);

  public CoreElement getMinValue() {
    return CoreElement.createCoreElementFromHandle(nativeGetMinValue(getHandle()));
  }
  private static native long nativeGetMinValue(long handle);
}

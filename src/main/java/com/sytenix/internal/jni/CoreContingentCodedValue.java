/*
 * Contingent value wrapper that adds a typed handle factory and getCodedValue. getCodedValue wraps
 * the native coded value handle as a new CoreCodedValue, or returns null for handle 0.
 */
package com.sytenix.internal.jni;

public class CoreContingentCodedValue extends CoreContingentValue {
  protected CoreContingentCodedValue() {
  }

  public static CoreContingentCodedValue createCoreContingentCodedValueFromHandle(long handle) {
    if (handle == 0) return null;
    CoreContingentCodedValue ret = new CoreContingentCodedValue();
    ret.mHandle = handle;
    return ret;
  }

  public CoreCodedValue getCodedValue() {
    return CoreCodedValue.createCoreCodedValueFromHandle(nativeGetCodedValue(getHandle()));
  }
  private static native long nativeGetCodedValue(long handle);
}

/*
 * Subclass of CoreContingentValue that adds only its own handle factory, which returns null for
 * handle 0.
 */
package com.sytenix.internal.jni;

public class CoreContingentAnyValue extends CoreContingentValue {
  protected CoreContingentAnyValue() {
  }

  public static CoreContingentAnyValue createCoreContingentAnyValueFromHandle(long handle) {
    if (handle == 0) return null;
    CoreContingentAnyValue ret = new CoreContingentAnyValue();
    ret.mHandle = handle;
    return ret;
  }

}

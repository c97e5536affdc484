/*
 * Subclass of CoreContingentValue that adds only a typed handle factory; every other behavior,
 * including dispose, is inherited.
 */
package com.sytenix.internal.jni;

public class CoreContingentNullValue extends CoreContingentValue {
  protected CoreContingentNullValue() {
  }

  public static CoreContingentNullValue createCoreContingentNullValueFromHandle(long handle) {
    if (handle == 0) return null;
    CoreContingentNullValue ret = new CoreContingentNullValue();
    ret.mHandle = handle;
    return ret;
  }

}

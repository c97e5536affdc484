/*
 * Wraps a native date-time picker form input on top of CoreFormInput; the handle factory returns
 * null for handle 0.
 */
package com.sytenix.internal.jni;

public class CoreDateTimePickerFormInput extends CoreFormInput {
  protected CoreDateTimePickerFormInput() {
  }

  public static CoreDateTimePickerFormInput createCoreDateTimePickerFormInputFromHandle(long handle) {
    if (handle == 0) return null;
    CoreDateTimePickerFormInput ret = new CoreDateTimePickerFormInput();
    ret.mHandle = handle;
    return ret;
  }

}

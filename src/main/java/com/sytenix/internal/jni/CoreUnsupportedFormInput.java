/*
 * Subtype of CoreFormInput that adds only a factory, which returns null for handle 0 and otherwise
 * a new wrapper holding the handle.
 */
package com.sytenix.internal.jni;

public class CoreUnsupportedFormInput extends CoreFormInput {
  protected CoreUnsupportedFormInput() {
  }

  public static CoreUnsupportedFormInput createCoreUnsupportedFormInputFromHandle(long handle) {
    if (handle == 0) return null;
    CoreUnsupportedFormInput ret = new CoreUnsupportedFormInput();
    ret.mHandle = handle;
    return ret;
  }

}

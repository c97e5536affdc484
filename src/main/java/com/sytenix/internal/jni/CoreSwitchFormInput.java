/*
 * Form input subclass whose factory wraps a nonzero native handle in the inherited mHandle field,
 * returning null for zero.
 */
package com.sytenix.internal.jni;

public class CoreSwitchFormInput extends CoreFormInput {
  protected CoreSwitchFormInput() {
  }

  public static CoreSwitchFormInput createCoreSwitchFormInputFromHandle(long handle) {
    if (handle == 0) return null;
    CoreSwitchFormInput ret = new CoreSwitchFormInput();
    ret.mHandle = handle;
    return ret;
  }

}

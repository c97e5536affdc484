/*
 * Subtype of CoreFormElement that adds only a factory, which returns null for handle 0 and
 * otherwise a new wrapper holding the handle.
 */
package com.sytenix.internal.jni;

public class CoreUnsupportedFormElement extends CoreFormElement {
  protected CoreUnsupportedFormElement() {
  }

  public static CoreUnsupportedFormElement createCoreUnsupportedFormElementFromHandle(long handle) {
    if (handle == 0) return null;
    CoreUnsupportedFormElement ret = new CoreUnsupportedFormElement();
    ret.mHandle = handle;
    return ret;
  }

}

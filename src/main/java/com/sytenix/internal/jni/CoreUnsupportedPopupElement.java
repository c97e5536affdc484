/*
 * Subtype of CorePopupElement that adds only a factory, which returns null for handle 0 and
 * otherwise a new wrapper holding the given handle.
 */
package com.sytenix.internal.jni;

public class CoreUnsupportedPopupElement extends CorePopupElement {
  protected CoreUnsupportedPopupElement() {
  }

  public static CoreUnsupportedPopupElement createCoreUnsupportedPopupElementFromHandle(long handle) {
    if (handle == 0) return null;
    CoreUnsupportedPopupElement ret = new CoreUnsupportedPopupElement();
    ret.mHandle = handle;
    return ret;
  }

}

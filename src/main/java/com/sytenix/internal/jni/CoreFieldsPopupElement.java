/*
 * Subclass of CorePopupElement whose factory wraps a nonzero native handle and returns null for
 * handle 0.
 */
package com.sytenix.internal.jni;

public class CoreFieldsPopupElement extends CorePopupElement {
  protected CoreFieldsPopupElement() {
  }

  public static CoreFieldsPopupElement createCoreFieldsPopupElementFromHandle(long handle) {
    if (handle == 0) return null;
    CoreFieldsPopupElement ret = new CoreFieldsPopupElement();
    ret.mHandle = handle;
    return ret;
  }

}

/*
 * Popup element subclass with only a handle factory: handle 0 gives null, otherwise a wrapper
 * holding that handle.
 */
package com.sytenix.internal.jni;

public class CoreTextPopupElement extends CorePopupElement {
  protected CoreTextPopupElement() {
  }

  public static CoreTextPopupElement createCoreTextPopupElementFromHandle(long handle) {
    if (handle == 0) return null;
    CoreTextPopupElement ret = new CoreTextPopupElement();
    ret.mHandle = handle;
    return ret;
  }

}

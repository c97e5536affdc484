/*
 * Adds only a factory to its popup-element parent. The factory adopts a nonzero native handle and
 * returns null for zero.
 */
package com.sytenix.internal.jni;

public class CoreAttachmentsPopupElement extends CorePopupElement {
  protected CoreAttachmentsPopupElement() {
  }

  public static CoreAttachmentsPopupElement createCoreAttachmentsPopupElementFromHandle(long handle) {
    if (handle == 0) return null;
    CoreAttachmentsPopupElement ret = new CoreAttachmentsPopupElement();
    ret.mHandle = handle;
    return ret;
  }

}

/*
 * Popup element subclass that adds only a factory, which wraps an existing native handle and
 * returns null for 0.
 */
package com.sytenix.internal.jni;

public class CoreRelationshipPopupElement extends CorePopupElement {
  protected CoreRelationshipPopupElement() {
  }

  public static CoreRelationshipPopupElement createCoreRelationshipPopupElementFromHandle(long handle) {
    if (handle == 0) return null;
    CoreRelationshipPopupElement ret = new CoreRelationshipPopupElement();
    ret.mHandle = handle;
    return ret;
  }

}

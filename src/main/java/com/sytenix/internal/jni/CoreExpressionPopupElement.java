/*
 * A CorePopupElement subclass that adds only a factory, which wraps a non-zero handle and returns
 * null for zero.
 */
package com.sytenix.internal.jni;

public class CoreExpressionPopupElement extends CorePopupElement {
  protected CoreExpressionPopupElement() {
  }

  public static CoreExpressionPopupElement createCoreExpressionPopupElementFromHandle(long handle) {
    if (handle == 0) return null;
    CoreExpressionPopupElement ret = new CoreExpressionPopupElement();
    ret.mHandle = handle;
    return ret;
  }

}

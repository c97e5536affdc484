/*
 * Wraps a native default attachments form input on top of CoreAttachmentsFormInput; the factory
 * returns null for handle 0.
 */
package com.sytenix.internal.jni;

public class CoreDefaultAttachmentsFormInput extends CoreAttachmentsFormInput {
  protected CoreDefaultAttachmentsFormInput() {
  }

  public static CoreDefaultAttachmentsFormInput createCoreDefaultAttachmentsFormInputFromHandle(long handle) {
    if (handle == 0) return null;
    CoreDefaultAttachmentsFormInput ret = new CoreDefaultAttachmentsFormInput();
    ret.mHandle = handle;
    return ret;
  }

}

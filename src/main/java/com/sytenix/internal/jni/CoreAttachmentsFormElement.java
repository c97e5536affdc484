/*
 * Wraps a native attachments form element through the handle inherited from the parent class. Each
 * call passes that handle to a static native method. Results that are native objects come back as
 * handles and are wrapped by the matching factory. Callback listeners and the three attachment
 * arguments are handed to native code as plain Objects.
 */
package com.sytenix.internal.jni;

public class CoreAttachmentsFormElement extends CoreFormElement {
  protected CoreAttachmentsFormElement() {
  }

  /**
   * Adopts an existing native handle. A zero handle yields null rather than a wrapper that points
   * at nothing.
   */
  public static CoreAttachmentsFormElement createCoreAttachmentsFormElementFromHandle(long handle) {
    if (handle == 0) return null;
    CoreAttachmentsFormElement ret = new CoreAttachmentsFormElement();
    ret.mHandle = handle;
    return ret;
  }

  public CoreFormAttachment addAttachment(Object arg0, Object arg1, Object arg2) {
    return CoreFormAttachment.createCoreFormAttachmentFromHandle(nativeAddAttachment(getHandle(), arg0, arg1, arg2));
  }
  private static native long nativeAddAttachment(long handle, Object arg0, Object arg1, Object arg2);

  public CoreArray getAttachments() {
    return CoreArray.createCoreArrayFromHandle(nativeGetAttachments(getHandle()));
  }
  private static native long nativeGetAttachments(long handle);

  public void deleteAttachment(CoreFormAttachment arg0) {
    // A null attachment is sent to native code as handle 0.
    nativeDeleteAttachment(getHandle(), (arg0 != null ? arg0.getHandle() : 0));
  }
  private static native void nativeDeleteAttachment(long handle, long arg0);

  public CoreTask fetchAttachmentsAsync() {
    return CoreTask.createCoreTaskFromHandle(nativeFetchAttachmentsAsync(getHandle()));
  }
  private static native long nativeFetchAttachmentsAsync(long handle);

  public CoreAttachmentsFormInput getInput() {
    return CoreAttachmentsFormInput.createCoreAttachmentsFormInputFromHandle(nativeGetInput(getHandle()));
  }
  private static native long nativeGetInput(long handle);

  public boolean isEditable() {
    return nativeIsEditable(getHandle());
  }
  private static native boolean nativeIsEditable(long handle);

  public String getKeyword() {
    byte[] bytes = nativeGetKeyword(getHandle());
    // Native code returns the keyword as UTF-8 bytes. A null array becomes a null String instead
    // of an empty one.
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetKeyword(long handle);

  public void setIsEditableChangedCallback(CoreIsEditableChangedCallbackListener arg0) {
    nativeSetIsEditableChangedCallback(getHandle(), arg0);
  }
  private static native void nativeSetIsEditableChangedCallback(long handle, Object arg0);
}
